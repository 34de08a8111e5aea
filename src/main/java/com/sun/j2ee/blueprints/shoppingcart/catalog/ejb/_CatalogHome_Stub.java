/*
 * Implements CatalogHome on the client by sending each call as a CORBA request named after the key
 * the servant's table expects, then decoding the reply. A method writes its arguments, invokes,
 * and reads the result. An exception reply is rebuilt into the exception the servant wrote and
 * rethrown when its type is declared; otherwise it is wrapped in UnexpectedException. A
 * RemarshalException repeats the whole call, CORBA system exceptions are mapped to RMI exceptions,
 * and the finally block releases the reply stream on every path.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.iona.gnippam.Util;
import com.iona.gnippam.ValueHandler;

/**
 * Client-side stub for CatalogHome.
 */
public class _CatalogHome_Stub extends javax.rmi.CORBA.Stub implements com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome
{

    /**
     * Repository ids for the home and its EJBHome base; the servant's _all_interfaces returns this
     * same array.
     */
    public static final String[] _interfaces =
    {
        "RMI:com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the shared array itself rather than a copy.
     */
    public String[] _ids ()
    { return _interfaces; }

    /**
     * Marshals the request for remove(Object).
     */
    public void remove (Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Stays null until a reply arrives, so _releaseReply in finally may receive null when the
        // request fails before _invoke returns.
        org.omg.CORBA.portable.InputStream in = null;

        // The outer try also covers the recursive retry, so a system exception from any attempt is
        // mapped by mapSystemException.
        try
        {
            try
            {
                // The name picks the Object overload in the servant's table; true asks the ORB to
                // expect a reply.
                org.omg.CORBA.portable.OutputStream out = this._request ("remove__java_lang_Object", true);
                // A key that is not Serializable fails this cast with ClassCastException before
                // anything is sent, and that exception is not mapped.
                ValueHandler.writeValue (out, (java.io.Serializable)primaryKey);
                in = this._invoke (out);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream ();
                // The exception's class is resolved through the class loader the helper chooses
                // for this stub, so the servant's declared exception types can be rebuilt here.
                Exception e = ValueHandler.readException (Util.getStubClassLoader (this), in);
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                if (e instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)e;
                // Any other type, such as a checked exception outside the throws clause, is
                // wrapped so the method's signature still holds.
                throw new java.rmi.UnexpectedException ("", e);
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            { this.remove (primaryKey); }
        }
        catch (org.omg.CORBA.SystemException e)
        { throw Util.mapSystemException (e); }
        finally
        { this._releaseReply (in); }
    }

    /**
     * Marshals the request for remove(Handle).
     */
    public void remove (javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        org.omg.CORBA.portable.InputStream in = null;

        try
        {
            try
            {
                // The name picks the Handle overload; Handle is Serializable, so it is written
                // with no cast.
                org.omg.CORBA.portable.OutputStream out = this._request ("remove__javax_ejb_Handle", true);
                ValueHandler.writeValue (out, handle);
                in = this._invoke (out);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream ();
                Exception e = ValueHandler.readException (Util.getStubClassLoader (this), in);
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                if (e instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)e;
                throw new java.rmi.UnexpectedException ("", e);
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            { this.remove (handle); }
        }
        catch (org.omg.CORBA.SystemException e)
        { throw Util.mapSystemException (e); }
        finally
        { this._releaseReply (in); }
    }

    /**
     * Marshals the request for getEJBMetaData.
     */
    public javax.ejb.EJBMetaData getEJBMetaData ()
        throws java.rmi.RemoteException
    {
        org.omg.CORBA.portable.InputStream in = null;

        try
        {
            try
            {
                in = this._invoke (this._request ("getEJBMetaData", true));
                // The reply holds the metadata as a value; a value of another type fails the cast
                // with ClassCastException.
                return (javax.ejb.EJBMetaData)ValueHandler.readValue (Util.getStubClassLoader (this), in);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream ();
                // Only RemoteException is declared, so every other decoded exception becomes
                // UnexpectedException.
                Exception e = ValueHandler.readException (Util.getStubClassLoader (this), in);
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                throw new java.rmi.UnexpectedException ("", e);
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            { return this.getEJBMetaData (); }
        }
        catch (org.omg.CORBA.SystemException e)
        { throw Util.mapSystemException (e); }
        finally
        { this._releaseReply (in); }
    }

    /**
     * Marshals the request for getHomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle ()
        throws java.rmi.RemoteException
    {
        org.omg.CORBA.portable.InputStream in = null;

        try
        {
            try
            {
                in = this._invoke (this._request ("getHomeHandle", true));
                // Matches the servant writing the HomeHandle by value.
                return (javax.ejb.HomeHandle)ValueHandler.readValue (Util.getStubClassLoader (this), in);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream ();
                Exception e = ValueHandler.readException (Util.getStubClassLoader (this), in);
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                throw new java.rmi.UnexpectedException ("", e);
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            { return this.getHomeHandle (); }
        }
        catch (org.omg.CORBA.SystemException e)
        { throw Util.mapSystemException (e); }
        finally
        { this._releaseReply (in); }
    }

    /**
     * Marshals the request for create.
     */
    public Catalog create ()
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
        org.omg.CORBA.portable.InputStream in = null;

        try
        {
            try
            {
                in = this._invoke (this._request ("create", true));
                // Reads the remote reference the servant wrote with writeRemoteObject and narrows
                // it to Catalog, loading that interface once into catalogClass.
                return (Catalog)javax.rmi.PortableRemoteObject.narrow (
                    in.read_Object (),
                    catalogClass == null ? catalogClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog") : catalogClass);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = ex.getInputStream ();
                Exception e = ValueHandler.readException (Util.getStubClassLoader (this), in);
                if (e instanceof java.rmi.RemoteException)
                    throw (java.rmi.RemoteException)e;
                // CreateException is declared here in place of the RemoveException of the remove
                // methods.
                if (e instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException)e;
                throw new java.rmi.UnexpectedException ("", e);
            }
            catch (org.omg.CORBA.portable.RemarshalException ex)
            { return this.create (); }
        }
        catch (org.omg.CORBA.SystemException e)
        { throw Util.mapSystemException (e); }
        finally
        { this._releaseReply (in); }
    }

    /**
     * Cached Catalog interface class, filled on the first create call.
     */
    static Class catalogClass;

    /**
     * Whether the target is treated as local is decided entirely by the helper.
     */
    public boolean _is_local ()
    {
        return com.iona.corba.rmi.Utility.isLocal (this);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy cache in create needs no
     * checked handling.
     */
    static Class loadClass (String className)
    {
        try
        { return Class.forName (className); }
        catch (ClassNotFoundException e)
        { throw new NoClassDefFoundError (e.getMessage ()); }
    }
}
