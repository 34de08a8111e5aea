// Stand-in for the EJB container's home, which is served nowhere: a plain host that deploys a
// home, makes its instance containers and beans, calls container methods by name and exports the
// remote views over IIOP through the project's ties.
package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.lang.reflect.InvocationTargetException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

public abstract class EjbHome {

    protected EJBHome m_delegator;
    protected Object m_localDelegator;
    private Application m_application;
    private String m_ejbName;

    /**
     * The host's part: deploys this home under an application and a bean name, where
     * DeployedBeanRepository finds it, and gives its remote view as an object reference on the ORB.
     */
    public org.omg.CORBA.Object deploy(ORB orb, Application application, String ejbName)
            throws RemoteException {
        m_application = application;
        m_ejbName = ejbName;
        DeployedBeanRepository.deploy(this);
        Util.getTie(export(m_delegator)).orb(orb);
        return (org.omg.CORBA.Object) PortableRemoteObject.toStub(m_delegator);
    }

    public ClassLoader getEjbClassLoader() {
        return getClass().getClassLoader();
    }

    public String getEjbName() {
        return m_ejbName;
    }

    public Application getApplication() {
        return m_application;
    }

    /**
     * Calls target's public method of that name and those parameter types.
     */
    public Object invokeContainerImplMethod(Object target, String name,
            String[] parameterTypeNames, Object[] args, int mode) throws RemoteException {
        try {
            Class[] types = new Class[parameterTypeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = Class.forName(parameterTypeNames[i], false, getEjbClassLoader());
            }
            return target.getClass().getMethod(name, types).invoke(target, args);
        } catch (InvocationTargetException ex) {
            throw remoteException(ex.getTargetException());
        } catch (ReflectiveOperationException ex) {
            throw remoteException(ex);
        }
    }

    public EJBMetaData getEJBMetaData() throws NoSuchMethodException {
        Class homeInterface = remoteInterface(m_delegator);
        return new EjbMetaData(m_delegator, homeInterface,
                homeInterface.getMethod("create").getReturnType(),
                this instanceof StatelessSessionEjbHome);
    }

    public HomeHandle getHomeHandle() {
        return new EjbHomeHandle(m_delegator);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }

    /**
     * Makes an instance container of that class with a new bean of that class in it.
     */
    protected EjbBean createEJBObject(String beanClassName, String containerClassName)
            throws ReflectiveOperationException {
        EjbBean container = (EjbBean) Class.forName(containerClassName, true, getEjbClassLoader())
                .getDeclaredConstructor().newInstance();
        container.m_home = this;
        container.m_bean = Class.forName(beanClassName, true, getEjbClassLoader())
                .getDeclaredConstructor().newInstance();
        return container;
    }

    /**
     * Calls the bean's ejbCreate of those parameter types, then the container's onAfterCreate.
     */
    protected void invokeCreate(String name, String[] parameterTypeNames, Object[] args,
            int mode, EjbBean container, Object bean) throws CreateException, RemoteException {
        String ejbName = "ejb" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            invokeContainerImplMethod(bean, ejbName, parameterTypeNames, args, mode);
        } catch (RemoteException ex) {
            if (ex.getCause() instanceof CreateException) {
                throw (CreateException) ex.getCause();
            }
            throw ex;
        }
        container.onAfterCreate(name);
    }

    /**
     * Exports a remote view over IIOP through the tie of its remote interface, once.
     */
    static synchronized Remote export(Remote view) throws RemoteException {
        if (Util.getTie(view) == null) {
            Class type = remoteInterface(view);
            try {
                Util.registerTarget((Tie) Class.forName(type.getPackageName() + "._"
                        + type.getSimpleName() + "_Tie", true, type.getClassLoader())
                        .getDeclaredConstructor().newInstance(), view);
            } catch (ReflectiveOperationException ex) {
                throw remoteException(ex);
            }
        }
        return view;
    }

    private static Class remoteInterface(Object view) {
        for (Class type : view.getClass().getInterfaces()) {
            if (Remote.class.isAssignableFrom(type)) {
                return type;
            }
        }
        throw new IllegalArgumentException(view.getClass() + " has no remote interface");
    }

    /**
     * A RemoteException as it is; anything else as a RemoteException with the cause.
     */
    static RemoteException remoteException(Throwable ex) {
        return ex instanceof RemoteException ? (RemoteException) ex
                : new RemoteException(String.valueOf(ex), ex);
    }
}
