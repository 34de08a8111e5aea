// Stand-in for the RMI-IIOP runtime's utilities, which are served nowhere: each call hands the
// work on to the ORB's javax.rmi.CORBA.Util.
package com.iona.gnippam;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public class Util {

    public static RemoteException mapSystemException(SystemException ex) {
        return javax.rmi.CORBA.Util.mapSystemException(ex);
    }

    public static ClassLoader getStubClassLoader(Object stub) {
        return stub.getClass().getClassLoader();
    }

    /**
     * Answers the getStubCodebase operation with a reply holding the codebase of the class.
     */
    public static OutputStream getStubCodebase(Class type, InputStream in, ResponseHandler handler) {
        OutputStream out = handler.createReply();
        ValueHandler.writeValue(out, javax.rmi.CORBA.Util.getCodebase(type));
        return out;
    }
}
