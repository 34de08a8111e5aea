// Stand-in for the EJB container's deployed application, which is served nowhere: its name is
// what a deployed bean is found by.
package com.hp.mwlabs.j2ee;

import java.io.Serializable;

public class Application implements Serializable {

    private final String m_name;

    public Application(String name) {
        m_name = name;
    }

    public String toString() {
        return m_name;
    }
}
