/*
 * Receives CORBA requests for the catalog home and sends each one, by operation name, to a handler
 * method found by reflection when the class loads. Each handler reads its arguments from the
 * request stream and calls the abstract home method of the same name that a subclass supplies. It
 * then writes either the result in a normal reply or the caught checked exception in an exception
 * reply, which the stub decodes and rethrows. _this gives the activated servant's reference
 * narrowed to CatalogHome, and _all_interfaces reuses the stub's id list so both sides report the
 * same repository ids.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.iona.gnippam.ValueHandler;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

/**
 * Server-side skeleton for CatalogHome.
 */
public abstract class _CatalogHome_Servant extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome
{

    /**
     * Ignores both arguments and returns the stub's id array itself, not a copy, so a servant and
     * its stub always agree on the ids.
     */
    public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
    {
        return _CatalogHome_Stub._interfaces;
    }

    // Map of operation names to the methods that handle them
    static java.util.Map methods = new java.util.HashMap ();

    /**
     * Class objects cached on first use by the conditional expressions below, each loaded by name
     * through loadClass, so a missing class surfaces as NoClassDefFoundError.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class servantClass;

    /**
     * Runs once at class load; a key must equal the exact name the stub passes to _request, so the
     * overloaded remove gets two keys, "remove__java_lang_Object" and "remove__javax_ejb_Handle".
     */
    static
    {
        // Every handler takes the request stream and the response handler.
        Class[] paramTypes = new Class[]
        {
            inputStreamClass == null ? inputStreamClass = loadClass ("org.omg.CORBA.portable.InputStream") : inputStreamClass,
            responseHandlerClass == null ? responseHandlerClass = loadClass ("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass
        };

        // If any handler cannot be found, BAD_OPERATION escapes the static block and the class
        // fails to initialise, so no request can be served at all.
        try
        {
            // getDeclaredMethod with the (InputStream, ResponseHandler) parameter types picks the
            // handler here, not the abstract remote method that shares its name.
            methods.put ("remove__java_lang_Object", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("remove__java_lang_Object", paramTypes));
            methods.put ("remove__javax_ejb_Handle", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("remove__javax_ejb_Handle", paramTypes));
            methods.put ("getEJBMetaData", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("getEJBMetaData", paramTypes));
            methods.put ("getHomeHandle", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("getHomeHandle", paramTypes));
            methods.put ("create", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("create", paramTypes));
            methods.put ("getStubCodebase", (servantClass == null ? servantClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._CatalogHome_Servant") : servantClass).getDeclaredMethod ("getStubCodebase", paramTypes));
        }
        catch (NoSuchMethodException e)
        { throw new org.omg.CORBA.BAD_OPERATION (e.toString ()); }
    }

    /**
     * Processes an invocation.
     */
    public org.omg.CORBA.portable.OutputStream _invoke (String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Dispatch by operation name to the matching handler via reflection.
        java.lang.reflect.Method method = (java.lang.reflect.Method)methods.get (opName);

        // An unknown operation is rejected before anything is read from the request stream.
        if (method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION ("no such method : " + opName);
        }

        // Every handler catches its declared checked exceptions itself, so anything that escapes
        // invoke is unchecked; it goes back as a CORBA SystemException, any other one wrapped in
        // a system exception that carries it.
        try
        { return (org.omg.CORBA.portable.OutputStream)method.invoke (this, new Object[] {in, handler}); }
        catch (java.lang.reflect.InvocationTargetException e)
        { throw e.getTargetException () instanceof org.omg.CORBA.SystemException ? (org.omg.CORBA.SystemException)e.getTargetException () : new org.omg.CORBA.portable.UnknownException (e.getTargetException ()); }
        catch (java.lang.IllegalAccessException e)
        { throw new org.omg.CORBA.BAD_OPERATION (); }
    }

    /**
     * Processes remove(Object).
     */
    public org.omg.CORBA.portable.OutputStream remove__java_lang_Object (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // The key is read as a serialized value and is passed to remove without any check of its
        // type.
        java.io.Serializable primaryKey = ValueHandler.readValue (in);
        org.omg.CORBA.portable.OutputStream out;

        // Only the two declared checked exceptions are caught here; any unchecked one escapes to
        // _invoke, which turns it into a system exception.
        try
        {
            remove (primaryKey);
            // The normal reply is created only after remove returns, so a failed call produces
            // only an exception reply.
            out = handler.createReply ();
        }
        catch (java.rmi.RemoteException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }

        return out;
    }

    /**
     * Processes remove(Handle).
     */
    public org.omg.CORBA.portable.OutputStream remove__javax_ejb_Handle (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // A value that is not a Handle fails this cast with ClassCastException, which escapes and
        // reaches the client as UnknownException through _invoke.
        javax.ejb.Handle handle = (javax.ejb.Handle)ValueHandler.readValue (in);
        org.omg.CORBA.portable.OutputStream out;

        try
        {
            remove (handle);
            out = handler.createReply ();
        }
        catch (java.rmi.RemoteException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }

        return out;
    }

    /**
     * Processes getEJBMetaData.
     */
    public org.omg.CORBA.portable.OutputStream getEJBMetaData (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        javax.ejb.EJBMetaData result;
        org.omg.CORBA.portable.OutputStream out;

        try
        {
            // EJBMetaData is not itself Serializable, so the result is cast before writing; an
            // implementation that is not serializable fails here with ClassCastException, which
            // this catch does not handle.
            result = getEJBMetaData ();
            out = handler.createReply ();
            ValueHandler.writeValue (out, (java.io.Serializable)result);
        }
        catch (java.rmi.RemoteException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }

        return out;
    }

    /**
     * Processes getHomeHandle.
     */
    public org.omg.CORBA.portable.OutputStream getHomeHandle (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        javax.ejb.HomeHandle result;
        org.omg.CORBA.portable.OutputStream out;

        try
        {
            result = getHomeHandle ();
            out = handler.createReply ();
            // HomeHandle already extends Serializable, so the result is written by value with no
            // cast.
            ValueHandler.writeValue (out, result);
        }
        catch (java.rmi.RemoteException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }

        return out;
    }

    /**
     * Processes create.
     */
    public org.omg.CORBA.portable.OutputStream create (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        Catalog result;
        org.omg.CORBA.portable.OutputStream out;

        try
        {
            result = create ();
            out = handler.createReply ();
            // The Catalog is written as a remote object reference rather than by value, which
            // matches the stub's read_Object and narrow.
            Util.writeRemoteObject (out, result);
        }
        catch (java.rmi.RemoteException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }
        catch (javax.ejb.CreateException ex)
        {
            out = handler.createExceptionReply ();
            ValueHandler.writeException (out, ex);
        }

        return out;
    }

    /**
     * Processes getStubCodebase.
     */
    public org.omg.CORBA.portable.OutputStream getStubCodebase (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // The whole request is delegated to a helper given this runtime class and both streams; no
        // abstract method is called.
        return com.iona.gnippam.Util.getStubCodebase (getClass (), in, handler);
    }

    /**
     * Gets the CatalogHome object reference.
     */
    public org.omg.CORBA.Object _this ()
    {
        // Narrows the reference from _this_object to CatalogHome, loading the interface class only
        // on the first call.
        return (org.omg.CORBA.Object)PortableRemoteObject.narrow (_this_object (),
            catalogHomeClass == null ? catalogHomeClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome") : catalogHomeClass);
    }

    /**
     * Shared by both _this overloads and filled lazily by whichever runs first.
     */
    static Class catalogHomeClass;

    /**
     * Gets the CatalogHome object reference.
     */
    public org.omg.CORBA.Object _this (org.omg.CORBA.ORB orb)
    {
        // Same as the no-argument form, but the reference comes from the given ORB.
        return (org.omg.CORBA.Object)PortableRemoteObject.narrow (_this_object (orb),
            catalogHomeClass == null ? catalogHomeClass = loadClass ("com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome") : catalogHomeClass);
    }

    // Abstract methods corresponding to the remote operations.

    public abstract void remove (Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException;

    public abstract void remove (javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException;

    public abstract javax.ejb.HomeHandle getHomeHandle ()
        throws java.rmi.RemoteException;

    public abstract javax.ejb.EJBMetaData getEJBMetaData ()
        throws java.rmi.RemoteException;

    /**
     * The Catalog returned here is what the create handler writes back as a remote reference.
     */
    public abstract Catalog create ()
        throws java.rmi.RemoteException, javax.ejb.CreateException;

    /**
     * Turns ClassNotFoundException into an Error, so the static block and the lazy caches need no
     * checked-exception handling.
     */
    static Class loadClass (String className)
    {
        try
        { return Class.forName (className); }
        catch (ClassNotFoundException e)
        { throw new NoClassDefFoundError (e.getMessage ()); }
    }
}
