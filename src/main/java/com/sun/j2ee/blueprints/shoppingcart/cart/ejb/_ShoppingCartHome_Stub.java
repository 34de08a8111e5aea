/*
 * Client-side CORBA proxy for the shopping cart home: each home method writes its arguments into a
 * request named after the operation and its parameter types, sends it with the inherited _request
 * and _invoke calls, and reads back either a return value or an exception raised on the server.
 * Every method keeps the same order: create the request, write the arguments, invoke, then read
 * the result. Application exceptions are read back and rethrown when they match a declared type
 * and are otherwise wrapped in UnexpectedException. A RemarshalException makes the method repeat
 * the whole call, CORBA system exceptions are converted through the Util helper, and the reply
 * stream is handed to _releaseReply in a finally block on every path. Both create methods share a
 * lazily cached ShoppingCart class, which they use to narrow the returned reference.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.gnippam.ValueHandler;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;

public class _ShoppingCartHome_Stub extends Stub implements ShoppingCartHome {

    /**
     * Repository IDs returned by _ids: the cart home interface first, then the base EJBHome
     * interface it extends.
     */
    public static final java.lang.String _interfaces[] = {
        "RMI:com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * @param primaryKey
     * @exception RemoteException
     * @exception RemoveException
     */
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        // Starts as null so the finally block can pass it to _releaseReply even when the call
        // fails before any reply stream exists.
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         // The operation name adds the parameter type to the method name, which tells the server
         // which of the two remove overloads is meant. The true argument asks for a reply.
         org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);
         // The key is cast to Serializable and written by value, so a key that is not Serializable
         // fails here with ClassCastException before anything is sent.
         ValueHandler.writeValue(_out, (java.io.Serializable)primaryKey);
         _in = _invoke(_out);
         // A void operation has nothing to read from a normal reply.
         return;
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         // The reply stream for a server-side exception is kept in _in, so the finally block
         // releases it as well.
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         // Only RemoteException and RemoveException are declared, so any other exception read from
         // the reply is wrapped in UnexpectedException with an empty message.
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
         if (_exception instanceof javax.ejb.RemoveException)
             throw (javax.ejb.RemoveException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         // The ORB asks for the request to be sent again, so the method calls itself with the same
         // key and builds a new request.
         remove(primaryKey);
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         // Converts the CORBA system exception through the Util helper and throws the result.
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    /**
     * @param handle
     * @exception RemoteException
     * @exception RemoveException
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         // The operation name ends in the Handle type, which keeps it apart from
         // remove__java_lang_Object on the server.
         org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);
         ValueHandler.writeValue(_out, handle);
         _in = _invoke(_out);
         return;
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
         if (_exception instanceof javax.ejb.RemoveException)
             throw (javax.ejb.RemoveException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         remove(handle);
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    /**
     * @return javax.ejb.EJBMetaData
     * @exception RemoteException
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         // There are no arguments, so the request is invoked as soon as it is created.
         org.omg.CORBA.portable.OutputStream _out = _request("getEJBMetaData", true);
         _in = _invoke(_out);
         // The metadata is read as a value with the stub's class loader and then cast to
         // EJBMetaData.
         return (EJBMetaData)ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         // RemoteException is the only declared exception, so anything else is wrapped.
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         // The retry returns the result of a fresh call.
         return getEJBMetaData();
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    /**
     * @return javax.ejb.HomeHandle
     * @exception RemoteException
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         org.omg.CORBA.portable.OutputStream _out = _request("getHomeHandle", true);
         _in = _invoke(_out);
         // The home handle is read back by value with the same class loader as the metadata.
         return (HomeHandle)ValueHandler.readValue(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         return getHomeHandle();
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    /**
     * @return com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart
     * @exception RemoteException
     * @exception CreateException
     */
    public ShoppingCart create()
        throws RemoteException, CreateException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         // The no-argument overload is named "create__", with nothing after the separator, while
         // the HashMap overload adds its type.
         org.omg.CORBA.portable.OutputStream _out = _request("create__", true);
         _in = _invoke(_out);
         // The cart comes back as an object reference rather than a value, so it is narrowed to
         // the ShoppingCart interface. The interface class is looked up on first use and then kept
         // in shoppingCartClass.
         return (ShoppingCart)javax.rmi.PortableRemoteObject.narrow(_in.read_Object(), (shoppingCartClass == null ? (shoppingCartClass = classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart")) : shoppingCartClass));
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
         // CreateException is rethrown as is, because it is declared along with RemoteException.
         if (_exception instanceof javax.ejb.CreateException)
             throw (javax.ejb.CreateException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         return create();
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    /**
     * @param newCart
     * @return com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart
     * @exception RemoteException
     * @exception CreateException
     */
    public ShoppingCart create(HashMap newCart)
        throws RemoteException, CreateException
    {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
         try {
         org.omg.CORBA.portable.OutputStream _out = _request("create__java_util_HashMap", true);
         // The map is written as a serialized value for the server to build the cart from.
         ValueHandler.writeValue(_out, newCart);
         _in = _invoke(_out);
         return (ShoppingCart)javax.rmi.PortableRemoteObject.narrow(_in.read_Object(), (shoppingCartClass == null ? (shoppingCartClass = classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart")) : shoppingCartClass));
         } catch (org.omg.CORBA.portable.ApplicationException _ex) {
         _in = _ex.getInputStream();
         java.lang.Exception _exception =
                 ValueHandler.readException(com.iona.gnippam.Util.getStubClassLoader(this),_in);
         if (_exception instanceof java.rmi.RemoteException)
             throw (java.rmi.RemoteException)_exception;
         if (_exception instanceof javax.ejb.CreateException)
             throw (javax.ejb.CreateException)_exception;
       else
             throw new java.rmi.UnexpectedException("", _exception);
         } catch (org.omg.CORBA.portable.RemarshalException _rm) {
         // The retry sends the same map again in a new request.
         return create(newCart);
         }
        } catch (org.omg.CORBA.SystemException _sysex) {
         throw com.iona.gnippam.Util.mapSystemException(_sysex);
        } finally {
         _releaseReply(_in);
        }
    }

    public boolean _is_local() {
        return Utility.isLocal(this);
    }

    /**
     * The stub reports the same shared ID array on every call.
     */
    public java.lang.String[] _ids() {
        return _interfaces;
    }

    /**
     * One cache serves both create methods. It has no locking, so two calls made at the same time
     * may both look the class up, and each stores the same Class.
     */
    static Class shoppingCartClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the callers
     * above need no extra throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
