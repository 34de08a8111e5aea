// Stand-in for the RMI-IIOP runtime's value handler, which is served nowhere: each call hands the
// work on to the ORB's CORBA 2.3 streams.
package com.iona.gnippam;

import java.io.Serializable;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ValueHandler {

    public static void writeValue(OutputStream out, Serializable value) {
        ((org.omg.CORBA_2_3.portable.OutputStream) out).write_value(value);
    }

    public static Serializable readValue(InputStream in) {
        return ((org.omg.CORBA_2_3.portable.InputStream) in).read_value();
    }

    public static Serializable readValue(ClassLoader loader, InputStream in) {
        return readValue(in);
    }

    /**
     * Writes an exception reply body in the RMI-IIOP form: the exception's IDL repository id, then
     * the exception itself as a value.
     */
    public static void writeException(OutputStream out, Exception ex) {
        String name = ex.getClass().getName();
        if (name.endsWith("Exception")) {
            name = name.substring(0, name.length() - "Exception".length()) + "Ex";
        }
        out.write_string("IDL:" + name.replace('.', '/') + ":1.0");
        writeValue(out, ex);
    }

    public static Exception readException(ClassLoader loader, InputStream in) {
        in.read_string();
        return (Exception) readValue(in);
    }
}
