// Stand-in for the EJB container's registry of deployed homes, which is served nowhere.
package com.hp.mwlabs.j2ee.containers.ejb;

import com.hp.mwlabs.j2ee.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeployedBeanRepository {

    private static final Map<String, EjbHome> s_homes = new ConcurrentHashMap<>();

    static void deploy(EjbHome home) {
        s_homes.put(home.getApplication() + "/" + home.getEjbName(), home);
    }

    /**
     * The home deployed under that application and bean name, or null.
     */
    public static EjbHome getByEjbName(Application application, String ejbName) {
        return s_homes.get(application + "/" + ejbName);
    }
}
