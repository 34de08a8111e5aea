package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * This interface implement the EJB home for the Catalog bean.
 */

public interface CatalogHome extends EJBHome {
    /**
     * Returns the remote Catalog; creation failures surface as CreateException.
     */
    Catalog create() throws RemoteException, CreateException;
}
