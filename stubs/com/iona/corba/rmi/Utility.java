// Stand-in for the RMI-IIOP runtime's stub utility, which is served nowhere: it asks the stub's
// ORB delegate.
package com.iona.corba.rmi;

import javax.rmi.CORBA.Stub;

public class Utility {

    public static boolean isLocal(Stub stub) {
        return stub._get_delegate().is_local(stub);
    }
}
