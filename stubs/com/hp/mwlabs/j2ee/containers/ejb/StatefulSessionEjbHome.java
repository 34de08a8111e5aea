// Stand-in for the EJB container's stateful home, which is served nowhere: the hooks around a
// create.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;

public abstract class StatefulSessionEjbHome extends EjbHome {

    protected void onBeforeCreate(String name, String[] parameterTypeNames) {
    }

    protected void onAppException(Exception ex, EjbBean container) {
    }

    protected void onNonAppException(Throwable ex, EjbBean container, String name,
            String[] parameterTypeNames, int mode) throws RemoteException {
        throw remoteException(ex);
    }

    protected void onAfterCreate(String name, String[] parameterTypeNames, EjbBean container) {
    }
}
