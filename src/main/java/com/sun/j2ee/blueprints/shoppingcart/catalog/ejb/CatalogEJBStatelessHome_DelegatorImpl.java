/*
 * Serves as the client-facing CatalogHome by forwarding each home call to the container home it
 * wraps. create goes straight to remoteCreate on the stateless home implementation.
 * getEJBMetaData, getHomeHandle and remove(Handle) are routed through invokeContainerImplMethod by
 * method name, with a type-name array and an argument array of equal length. Removing by primary
 * key is refused outright.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.EjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.HomeSerializationController;

import java.rmi.RemoteException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class CatalogEJBStatelessHome_DelegatorImpl
     extends HomeSerializationController
     implements CatalogHome
{

    public CatalogEJBStatelessHome_DelegatorImpl(EjbHome receiver)
            throws RemoteException
    {
        super(receiver);
    }

    /**
     * The cast needs the wrapped home to be a CatalogEJBStatelessHome_Impl, which holds when that
     * class's constructor builds this delegator and passes itself; any other home would raise
     * ClassCastException.
     */
    public Catalog create( )
            throws RemoteException
    {
        return (Catalog ) ((CatalogEJBStatelessHome_Impl) m_home
                   ).remoteCreate(  );
    }

    public EJBMetaData getEJBMetaData( )
            throws RemoteException
    {
        return (EJBMetaData ) super.m_home.invokeContainerImplMethod( super.m_home,
                                                                      "getEJBMetaData",
                                                                      new String[]{},
                                                                      new Object[]{},
                                                                      3);
    }

    public HomeHandle getHomeHandle( )
            throws RemoteException
    {
        return (HomeHandle ) super.m_home.invokeContainerImplMethod( super.m_home,
                                                                     "getHomeHandle",
                                                                     new String[]{},
                                                                     new Object[]{},
                                                                     3);
    }

    /**
     * Throws RemoveException on every call without contacting the container.
     */
    public void remove(Object primaryKey)
            throws RemoteException, RemoveException
    {
        throw new RemoveException("Method not supported");
    }

    /**
     * The single type name matches the single Handle argument, and both arrays must stay aligned
     * if this signature changes.
     */
    public void remove(Handle handle)
            throws RemoteException, RemoveException
    {
        super.m_home.invokeContainerImplMethod( super.m_home,
                                                "remove",
                                                new String[]{ "javax.ejb.Handle"},
                                                new Object[]{handle},
                                                3);
    }
}
