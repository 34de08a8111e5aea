package com.sun.j2ee.blueprints.shoppingcart;

import com.hp.mwlabs.j2ee.Application;
import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartEJBStatefulHome_Impl;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogEJBStatelessHome_Impl;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Starts the server: the ORB on this machine, on the port of the first argument or of the
 * shoppingcart.port property (1050 by default), the ORB's transient naming service, and both homes
 * deployed and bound there as ShoppingCartHome and CatalogHome. Serves until stopped.
 */
public class ShoppingCartServer {

    /**
     * The port comes from the first argument, then the shoppingcart.port property, then 1050.
     */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : System.getProperty("shoppingcart.port", "1050");
        Properties properties = new Properties();
        properties.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
        properties.setProperty("com.sun.corba.ee.ORBServerPort", port);
        // The ORB is bound to localhost, so only clients on this machine can reach it.
        ORB orb = ORB.init(args, properties);
        // This must come before the NameService lookup below, which it makes resolvable in this
        // ORB.
        new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb);
        NamingContextExt naming = NamingContextExtHelper.narrow(
                orb.resolve_initial_references("NameService"));

        Application application = new Application("shoppingcart");
        // rebind replaces any earlier binding under the same name, so binding a second time does
        // not fail.
        naming.rebind(naming.to_name("ShoppingCartHome"), new ShoppingCartEJBStatefulHome_Impl()
                .deploy(orb, application, "ShoppingCartEJB"));
        naming.rebind(naming.to_name("CatalogHome"), new CatalogEJBStatelessHome_Impl()
                .deploy(orb, application, "CatalogEJB"));
        System.out.println("Serving ShoppingCartHome and CatalogHome on port " + port);
        // Blocks until the ORB shuts down, which keeps the homes served.
        orb.run();
    }
}
