// Stand-in for the EJB container's handle of a home, which is served nowhere: it carries the
// home's reference.
package com.hp.mwlabs.j2ee.containers.ejb;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

class EjbHomeHandle implements HomeHandle {

    private EJBHome m_home;

    EjbHomeHandle(EJBHome home) {
        m_home = home;
    }

    public EJBHome getEJBHome() {
        return m_home;
    }
}
