// Stand-in for the EJB container's base of stateful remote views, which is served nowhere: it
// holds the instance container the view calls.
package com.hp.mwlabs.j2ee.containers.ejb;

public abstract class SessionRemoteSerializationController {

    protected StatefulSessionEjbBean m_impl;

    protected SessionRemoteSerializationController(StatefulSessionEjbBean impl) {
        m_impl = impl;
    }
}
