/*
 * Checks over IIOP what every bean gets from the container: the stubs the start binds, the removal
 * rules, handles, identity, metadata, primary keys and serialization of a catalog view. The homes
 * come from RemoteClient, which starts the server in this JVM. The serialization test relies on
 * that too, since it reads the deployed home straight from the in-JVM DeployedBeanRepository.
 */
package com.sun.j2ee.blueprints.shoppingcart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;
import com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbHome;
import com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart;
import com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartHome;
import com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Stub;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogEJBStatelessHome_Impl;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Stub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.Locale;

import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * What the container gives every bean, and the start, over IIOP.
 */
class ContainerTest {

    /**
     * Looked up once and shared; each test creates its own carts.
     */
    private static ShoppingCartHome cartHome;
    private static CatalogHome catalogHome;

    @BeforeAll
    static void lookUpHomes() throws Exception {
        cartHome = RemoteClient.lookup("ShoppingCartHome", ShoppingCartHome.class);
        catalogHome = RemoteClient.lookup("CatalogHome", CatalogHome.class);
    }

    @Test
    void theStartBindsBothHomesAsTheProjectsStubs() {
        assertEquals(_ShoppingCartHome_Stub.class, cartHome.getClass());
        assertEquals(_CatalogHome_Stub.class, catalogHome.getClass());
    }

    @Test
    void aRemovedSessionIsGoneAndRemoveByKeyIsRefused() throws Exception {
        ShoppingCart cart = cartHome.create();
        cart.addItem("EST-1");
        cart.remove();
        // A removed stateful session refuses every further call with NoSuchObjectException, a
        // second remove included.
        assertThrows(NoSuchObjectException.class, () -> cart.getDetails(Locale.US));
        assertThrows(NoSuchObjectException.class, cart::remove);

        ShoppingCart other = cartHome.create();
        // Removing through the home by handle ends the session the same way.
        cartHome.remove(other.getHandle());
        assertThrows(NoSuchObjectException.class, other::empty);

        // Session beans have no primary key, so removal by key is refused for both kinds.
        assertThrows(RemoveException.class, () -> cartHome.remove((Object) "key"));
        assertThrows(RemoveException.class, () -> catalogHome.remove((Object) "key"));
        Catalog catalog = catalogHome.create();
        // Removing a stateless view does not stop it: the next call still answers.
        catalog.remove();
        assertEquals("Birds", catalog.getCategory("BIRDS", Locale.US).getName());
    }

    @Test
    void handlesAndMetadataGiveWorkingReferences() throws Exception {
        ShoppingCart cart = cartHome.create();
        cart.addItem("EST-4", 2);
        ShoppingCart again = (ShoppingCart) PortableRemoteObject.narrow(
                cart.getHandle().getEJBObject(), ShoppingCart.class);
        // 37.0 is two of EST-4 at 18.50 each.
        assertEquals(37.0, again.getDetails(Locale.US).getTotal());
        // The handle's reference is identical to the cart and a new cart is not, while two
        // stateless catalog views are identical.
        assertTrue(cart.isIdentical(again));
        assertFalse(cart.isIdentical(cartHome.create()));
        assertTrue(catalogHome.create().isIdentical(catalogHome.create()));

        ShoppingCartHome home = (ShoppingCartHome) PortableRemoteObject.narrow(
                cartHome.getHomeHandle().getEJBHome(), ShoppingCartHome.class);
        // The home rebuilt from its handle still creates working, empty carts.
        assertTrue(home.create().getDetails(Locale.US).getItems().isEmpty());
        assertEquals(_ShoppingCartHome_Stub.class, cart.getEJBHome().getClass());

        EJBMetaData cartData = cartHome.getEJBMetaData();
        assertEquals(ShoppingCartHome.class, cartData.getHomeInterfaceClass());
        assertEquals(ShoppingCart.class, cartData.getRemoteInterfaceClass());
        assertTrue(cartData.isSession());
        // The metadata tells stateful from stateless: the cart is a session bean but not a
        // stateless one.
        assertFalse(cartData.isStatelessSession());
        assertTrue(catalogHome.getEJBMetaData().isStatelessSession());
        assertEquals(_CatalogHome_Stub.class, catalogHome.getEJBMetaData().getEJBHome().getClass());

        RemoteException noKey = assertThrows(RemoteException.class, cart::getPrimaryKey);
        // This is a plain RemoteException, not NoSuchObjectException: the session still lives but
        // has no key.
        assertFalse(noKey instanceof NoSuchObjectException);
        assertThrows(RemoteException.class, () -> catalogHome.create().getPrimaryKey());
    }

    private static Object serializeAndReadBack(Object view) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the output stream flushes its buffer before the bytes are read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(view);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    @Test
    void aCatalogViewSurvivesSerializationWhereItsHomeIsDeployed() throws Exception {
        // Found under application shoppingcart and bean CatalogEJB, the names the server deploys
        // with.
        StatelessSessionEjbHome deployed = (StatelessSessionEjbHome)
                DeployedBeanRepository.getByEjbName(new Application("shoppingcart"), "CatalogEJB");
        Catalog copy = (Catalog) serializeAndReadBack(deployed.remoteCreate());
        // The copy still works after the round trip, here answering in German.
        assertEquals("Vögel", copy.getCategory("BIRDS", Locale.GERMAN).getName());

        // A home that was never deployed cannot be found again when its view is read back.
        Object undeployed = new CatalogEJBStatelessHome_Impl().remoteCreate();
        ClassNotFoundException ex = assertThrows(ClassNotFoundException.class,
                () -> serializeAndReadBack(undeployed));
        assertEquals("Unable to reacquire home.", ex.getMessage());
    }
}
