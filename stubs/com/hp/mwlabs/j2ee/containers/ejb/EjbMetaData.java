// Stand-in for the EJB container's metadata of a session home, which is served nowhere.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;

class EjbMetaData implements EJBMetaData, Serializable {

    private EJBHome m_home;
    private Class m_homeInterface;
    private Class m_remoteInterface;
    private boolean m_stateless;

    EjbMetaData(EJBHome home, Class homeInterface, Class remoteInterface, boolean stateless) {
        m_home = home;
        m_homeInterface = homeInterface;
        m_remoteInterface = remoteInterface;
        m_stateless = stateless;
    }

    public EJBHome getEJBHome() {
        return m_home;
    }

    public Class getHomeInterfaceClass() {
        return m_homeInterface;
    }

    public Class getRemoteInterfaceClass() {
        return m_remoteInterface;
    }

    public Class getPrimaryKeyClass() {
        throw new EJBException("A session bean has no primary key");
    }

    public boolean isSession() {
        // This stub always answers true, whatever the home; EJBMetaData.isSession answers false
        // for an entity bean's home.
        return true;
    }

    public boolean isStatelessSession() {
        return m_stateless;
    }
}
