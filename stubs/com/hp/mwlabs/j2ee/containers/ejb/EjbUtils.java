// Stand-in for the EJB container's helpers to generated code, which are served nowhere.
package com.hp.mwlabs.j2ee.containers.ejb;

public class EjbUtils {

    public static void setObjectArrayItem(Object[] array, int index, Object value) {
        array[index] = value;
    }
}
