// Stand-in for the EJB container's stateless instance container, which is served nowhere: every
// instance of a home serves the home's one remote view.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public abstract class StatelessSessionEjbBean extends EjbBean {

    public EJBObject getRemoteForClient() throws RemoteException {
        return ((StatelessSessionEjbHome) m_home).remoteCreate();
    }

    /**
     * Nothing ends: the instance goes back to the pool.
     */
    public void remove() {
    }
}
