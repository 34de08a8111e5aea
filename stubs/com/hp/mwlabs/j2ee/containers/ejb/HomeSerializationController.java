// Stand-in for the EJB container's base of remote home views, which is served nowhere: it holds
// the home the view calls.
package com.hp.mwlabs.j2ee.containers.ejb;

public abstract class HomeSerializationController {

    protected EjbHome m_home;

    protected HomeSerializationController(EjbHome home) {
        m_home = home;
    }
}
