// Stand-in for the EJB container's marshaller between class loaders, which is served nowhere:
// the stand-in has one class loader, so each value comes back as it is.
package com.hp.mwlabs.j2ee.containers.ejb;

public class EjbMarshaller {

    public static Object get(Object value, boolean isRemote, ClassLoader loader) {
        return value;
    }

    public static int get(int value, boolean isRemote, ClassLoader loader) {
        return value;
    }
}
