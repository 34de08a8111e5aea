// Stand-in for the EJB container's stateless home, which is served nowhere: one remote view and
// a pool of instance containers.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.rmi.RemoteException;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.ejb.EJBObject;

public abstract class StatelessSessionEjbHome extends EjbHome {

    protected EJBObject m_remoteDelegator;
    protected Object m_localObjectDelegator;
    protected String m_remoteImplClassName;
    protected String m_beanInstanceClassName;
    private final Deque<EjbBean> m_pool = new ConcurrentLinkedDeque<>();

    public EJBObject remoteCreate() throws RemoteException {
        return (EJBObject) export(m_remoteDelegator);
    }

    /**
     * A container from the pool; when the pool is empty, a new one with its bean created.
     */
    public EjbBean getPooledContainerImplementation() throws RemoteException {
        EjbBean container = m_pool.poll();
        if (container == null) {
            try {
                container = createEJBObject(m_beanInstanceClassName, m_remoteImplClassName);
                invokeCreate("create", new String[0], new Object[0], 1, container,
                        container.getEJBBean());
            } catch (Exception ex) {
                throw remoteException(ex);
            }
        }
        return container;
    }

    public void returnPooledContainerImplementation(EjbBean container) {
        m_pool.push(container);
    }
}
