// Stand-in for the EJB container's logger of generated code, which is served nowhere.
package com.hp.mwlabs.j2ee.containers.ejb.generation;

import com.hp.mw.common.util.logging.Logger;

public class EjbGenerationLogger {

    private static final Logger s_logger = new Logger("com.hp.mwlabs.j2ee.containers.ejb");

    public static Logger getLogger() {
        return s_logger;
    }
}
