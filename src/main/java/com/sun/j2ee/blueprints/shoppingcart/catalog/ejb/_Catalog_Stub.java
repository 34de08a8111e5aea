/*
 * Client-side CORBA stub for the Catalog remote bean. Each business or EJBObject method marshals
 * its arguments, in parameter order, into a two-way request named after the method, invokes it,
 * and reads the reply with the stub's class loader. Every method has the same shape. An
 * ApplicationException is decoded back into a declared Java exception or wrapped in
 * UnexpectedException. A RemarshalException reissues the call by calling the same method again,
 * and a CORBA SystemException is mapped for the caller. The reply stream is released in finally.
 * No state is kept between calls; _interfaces supplies the repository IDs the ORB reports for this
 * object.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.gnippam.Util;
import com.iona.gnippam.ValueHandler;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extending the portable Stub means every _request and _invoke goes through the ORB delegate
 * attached when the stub is connected or unmarshalled. A call made before that raises a CORBA
 * system exception, which each method's outer catch maps.
 */
public class _Catalog_Stub extends Stub implements Catalog {

    /**
     * No-argument constructor; the stub has no delegate until the ORB or a connect call attaches
     * one.
     */
    public _Catalog_Stub() {
    }

    public void remove() throws RemoteException, RemoveException {
        InputStream in = null;
        try {
            try {
                // Passing true asks for a reply, so _invoke waits until the server answers or
                // raises an exception.
                OutputStream _out = _request("remove", true);
                in = _invoke(_out);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                // The reply holds a marshalled exception; the stub's class loader lets its class
                // be resolved on the client side.
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                // RemoveException is the only checked application exception remove declares
                // besides RemoteException, so only these two are rethrown as they are. Anything
                // else becomes UnexpectedException with an empty message.
                if (ex instanceof RemoveException)
                    throw (RemoveException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                // The ORB asked for the request to be sent again, for example after a location
                // forward. The method calls itself, which builds a fresh request from the start.
                remove();
            }
        } catch (SystemException ex) {
            // CORBA system exceptions, including transport failures, are converted here into the
            // exception the caller sees.
            throw Util.mapSystemException(ex);
        } finally {
            // Releases the reply stream whether the call returned, threw or was retried; in stays
            // null when _invoke produced no reply.
            _releaseReply(in);
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getEJBHome", true);
                in = _invoke(_out);
                // The home comes back as a plain CORBA object reference, not as a value.
                org.omg.CORBA.Object _result = in.read_Object();
                // narrow checks the reference and converts it to an EJBHome stub, where a plain
                // Java cast could fail.
                return (EJBHome) PortableRemoteObject.narrow(_result, EJBHome.class);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getEJBHome();
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public Handle getHandle() throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getHandle", true);
                in = _invoke(_out);
                // The Handle is read as a value type, so the client receives a local copy rather
                // than a remote reference.
                return (Handle) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getHandle();
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getPrimaryKey", true);
                in = _invoke(_out);
                // The primary key is read as a value of whatever class the server sent, so the
                // stub's class loader must be able to load that class.
                return ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getPrimaryKey();
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public boolean isIdentical(EJBObject obj) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("isIdentical", true);
                // For a dynamic proxy, its invocation handler is written in place of the proxy;
                // any other EJBObject is written directly as a remote reference.
                if (obj instanceof Proxy) {
                    javax.rmi.CORBA.Util.writeRemoteObject(_out, Proxy.getInvocationHandler((Proxy) obj));
                } else {
                    javax.rmi.CORBA.Util.writeRemoteObject(_out, obj);
                }
                in = _invoke(_out);
                // The server's answer is read back as a single boolean telling whether both
                // references denote the same bean.
                return in.read_boolean();
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return isIdentical(obj);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public ListChunk getCategories(int startIndex, int count, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getCategories", true);
                // Each int goes out as a 32-bit IDL long, so startIndex 20 and count 10 become two
                // 4-byte values. The server must read them in this same order, before the Locale.
                _out.write_long(startIndex);
                _out.write_long(count);
                // The Locale travels as a serialized value type, so the server sees a copy of it.
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                // The chunk of categories is read back as a value through the stub's class loader.
                return (ListChunk) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getCategories(startIndex, count, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public Category getCategory(String categoryId, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getCategory", true);
                // String ids are sent as value types through ValueHandler, in the same way as the
                // Locale that follows.
                ValueHandler.writeValue(_out, categoryId);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                // The Category is deserialized on the client from the reply.
                return (Category) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getCategory(categoryId, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public Item getItem(String itemId, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getItem", true);
                ValueHandler.writeValue(_out, itemId);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                // The Item is read as a value, like the other catalog model objects.
                return (Item) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getItem(itemId, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public ListChunk getItems(String productId, int startIndex, int count, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getItems", true);
                // Order on the wire is productId, startIndex, count, locale; the server side must
                // unmarshal in exactly this sequence.
                ValueHandler.writeValue(_out, productId);
                _out.write_long(startIndex);
                _out.write_long(count);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                // The returned chunk holds the requested page of items for the product.
                return (ListChunk) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getItems(productId, startIndex, count, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public Product getProduct(String productId, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getProduct", true);
                ValueHandler.writeValue(_out, productId);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                return (Product) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getProduct(productId, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public ListChunk getProducts(String categoryId, int startIndex, int count, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("getProducts", true);
                // Same layout as getItems, but with a category id: id value, two 32-bit longs,
                // then the Locale value.
                ValueHandler.writeValue(_out, categoryId);
                _out.write_long(startIndex);
                _out.write_long(count);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                return (ListChunk) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return getProducts(categoryId, startIndex, count, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    public ListChunk searchProducts(Collection keywords, int startIndex, int count, Locale locale) throws RemoteException {
        InputStream in = null;
        try {
            try {
                OutputStream _out = _request("searchProducts", true);
                // Callers must pass a Serializable collection such as ArrayList. Otherwise the
                // cast throws ClassCastException before anything is sent.
                ValueHandler.writeValue(_out, (Serializable) keywords);
                _out.write_long(startIndex);
                _out.write_long(count);
                ValueHandler.writeValue(_out, locale);
                in = _invoke(_out);
                // The search result page is read back as a ListChunk value.
                return (ListChunk) ValueHandler.readValue(Util.getStubClassLoader(this), in);
            } catch (ApplicationException ae) {
                in = ae.getInputStream();
                Exception ex = ValueHandler.readException(Util.getStubClassLoader(this), in);
                if (ex instanceof RemoteException)
                    throw (RemoteException) ex;
                else
                    throw new UnexpectedException("", ex);
            } catch (RemarshalException e) {
                return searchProducts(keywords, startIndex, count, locale);
            }
        } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        } finally {
            _releaseReply(in);
        }
    }

    /**
     * Hands the co-location check to the ORB utility. The methods here always marshal through
     * _request and _invoke, whatever it returns.
     */
    public boolean _is_local() {
        return Utility.isLocal(this);
    }

    /**
     * Returns the repository IDs below, with the most specific interface first.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Repository IDs for the Catalog interface and its EJBObject parent. _ids reports them as the
     * types this stub supports, so a type check for either interface can be answered locally.
     */
    public static final String[] _interfaces = {
        "RMI:com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"
    };

}
