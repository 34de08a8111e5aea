// Stand-in for the EJB container's interface of views that know their bean's name, which is
// served nowhere; such a view is Serializable.
package com.hp.mwlabs.j2ee.containers.ejb;

import java.io.Serializable;

public interface EjbNameProvider extends Serializable {

    String hpmw_getEjbName();
}
