// Stand-in for the EJB container's handle of a session object, which is served nowhere: it
// carries the object's reference.
package com.hp.mwlabs.j2ee.containers.ejb;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

class EjbHandle implements Handle {

    private EJBObject m_object;

    EjbHandle(EJBObject object) {
        m_object = object;
    }

    public EJBObject getEJBObject() {
        return m_object;
    }
}
