package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import java.rmi.RemoteException;

public class CatalogEJBStatelessHome_Impl
       extends com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbHome
{
    /**
     * Sets up the home and remote delegators and the names of the
     * container and bean classes; no local view is provided.
     */
    public CatalogEJBStatelessHome_Impl()
            throws RemoteException
    {
        super();
        // Both delegators are given this home, so they must be created after super() has finished.
        m_delegator = new CatalogEJBStatelessHome_DelegatorImpl(this);
        m_remoteDelegator = new CatalogEJBStatelessRemote_DelegatorImpl(this);
        // No local view: both local delegators stay null.
        m_localDelegator = null;
        m_localObjectDelegator = null;
        // These class names are looked up as strings, so renaming or moving either class without
        // updating them breaks bean creation.
        m_remoteImplClassName = "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogEJBStatelessInstanceContainer_Impl";
        m_beanInstanceClassName = "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogEJB";
    }
}
