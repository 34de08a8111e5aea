// Stand-in for the EJB container's stateful instance container, which is served nowhere.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;

public abstract class StatefulSessionEjbBean extends EjbBean {

    /**
     * The bean's ejbRemove runs and the session ends.
     */
    public void remove() throws RemoteException {
        ((SessionBean) onBeforeMethod("remove", new String[0], 1)).ejbRemove();
        m_removed = true;
    }
}
