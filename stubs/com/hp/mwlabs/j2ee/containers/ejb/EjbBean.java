// Stand-in for the EJB container's instance container, which is served nowhere: what a
// stateful and a stateless session object share, and the EJBObject methods the remote views
// reach by name.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public abstract class EjbBean {

    protected EjbHome m_home;
    protected EJBObject m_delegator;
    protected Object m_localObjectDelegator;
    Object m_bean;
    boolean m_removed;

    public Object getEJBBean() {
        return m_bean;
    }

    public ClassLoader getEjbClassLoader() {
        return m_home.getEjbClassLoader();
    }

    public boolean onAfterCreate(String createMethodName) throws CreateException {
        return true;
    }

    /**
     * Gives the bean that the call runs on; once the session was removed, there is none.
     */
    public Object onBeforeMethod(String name, String[] parameterTypeNames, int mode)
            throws RemoteException {
        if (m_removed) {
            throw new NoSuchObjectException("The session object was removed");
        }
        return m_bean;
    }

    public void onNonAppException(Throwable ex, String name, String[] parameterTypeNames,
            int mode) throws RemoteException {
        throw EjbHome.remoteException(ex);
    }

    public void onAfterMethod(String name, String[] parameterTypeNames, int mode) {
    }

    /**
     * The remote view of this session object, exported over IIOP.
     */
    public EJBObject getRemoteForClient() throws RemoteException {
        return (EJBObject) EjbHome.export(m_delegator);
    }

    public Object invokeContainerImplMethod(String name, String[] parameterTypeNames,
            Object[] args, int mode) throws RemoteException {
        return m_home.invokeContainerImplMethod(this, name, parameterTypeNames, args, mode);
    }

    public EJBHome getEJBHome() {
        return m_home.m_delegator;
    }

    public Handle getHandle() throws RemoteException {
        return new EjbHandle(getRemoteForClient());
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return ((org.omg.CORBA.Object) PortableRemoteObject.toStub(getRemoteForClient()))
                ._is_equivalent((org.omg.CORBA.Object) other);
    }

    public abstract void remove() throws RemoteException;
}
