/*
 * Receives CORBA requests for the catalog bean and routes each one, by operation name, to a
 * skeleton method. The skeleton decodes the arguments from the request stream, calls the matching
 * abstract business method that a concrete subclass supplies, and encodes either the result or a
 * checked exception into a reply. A static initializer builds the shared name-to-Method map once,
 * picking only the (InputStream, ResponseHandler) overloads, and _invoke reflects through that map
 * on every call. Each skeleton must read its arguments in the same order and with the same types
 * the calling stub writes them, since the stream carries no field names. Class objects needed for
 * lookups and narrowing are resolved on first use through classForName and cached in static
 * fields.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.iona.gnippam.ValueHandler;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * The servant class for the Shopping Cart Catalog EJB.
 */

public abstract class _Catalog_Servant extends Servant
        implements InvokeHandler, Catalog {

    /**
     * Business operations left to a concrete subclass. The same-named skeleton overloads further
     * down decode a request, call one of these and marshal what it returns, so changing a
     * signature here means changing the matching skeleton's reads and writes as well.
     */
    abstract public ListChunk searchProducts(Collection keywords, int startIndex,
            int count, Locale locale) throws RemoteException;

    abstract public ListChunk getProducts(String categoryId, int startIndex, int count,
            Locale locale) throws RemoteException;

    abstract public Product getProduct(String productId, Locale locale)
            throws RemoteException;

    abstract public ListChunk getItems(String productId, int startIndex, int count,
            Locale locale) throws RemoteException;

    abstract public Item getItem(String itemId, Locale locale)
            throws RemoteException;

    abstract public Category getCategory(String categoryId, Locale locale)
            throws RemoteException;

    abstract public ListChunk getCategories(int startIndex, int count, Locale locale)
            throws RemoteException;

    /**
     * EJBObject operations, also left to the subclass. Their skeletons are registered in the same
     * dispatch map as the catalog operations, so a remote caller reaches them by the same
     * name-based route.
     */
    abstract public void remove() throws RemoteException, RemoveException;

    abstract public boolean isIdentical(EJBObject obj) throws RemoteException;

    abstract public Object getPrimaryKey() throws RemoteException;

    abstract public Handle getHandle() throws RemoteException;

    abstract public EJBHome getEJBHome() throws RemoteException;


    /**
     * Maps a CORBA operation name to the skeleton Method that handles it. The static initializer
     * fills it and _invoke reads it on every request. An operation absent from this map is refused
     * with BAD_OPERATION, so a skeleton added without registering it here stays unreachable.
     */
    static Map methods = new HashMap();

    // Lazily resolved class literals
    static Class
        inputStreamClass,
        responseHandlerClass,
        servantClass,
        catalogClass,
        ejbObjectClass;

    static {

        // The parameter list shared by every skeleton. getDeclaredMethod uses it to pick the
        // (InputStream, ResponseHandler) overload rather than the abstract business method of the
        // same name, which takes different parameters.
        Class[] argTypes = {
            inputStreamClass == null ?
                (inputStreamClass = classForName(
                    "org.omg.CORBA.portable.InputStream")) :
                    inputStreamClass,
            responseHandlerClass == null ?
                (responseHandlerClass = classForName(
                    "org.omg.CORBA.portable.ResponseHandler")) :
                    responseHandlerClass
                   };

        // Only the first lookup finds servantClass null and loads it; each later expression reuses
        // the cached Class.
        try {
           methods.put("remove",
              ( servantClass == null ?
                   (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                        servantClass).getDeclaredMethod("remove", argTypes));
           methods.put("getEJBHome",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getEJBHome", argTypes));
           methods.put("getHandle",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getHandle", argTypes));
           methods.put("getPrimaryKey",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getPrimaryKey", argTypes));
           methods.put("isIdentical",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("isIdentical", argTypes));
           methods.put("getCategories",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getCategories", argTypes));
           methods.put("getCategory",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getCategory", argTypes));
           methods.put("getItem",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getItem", argTypes));
           methods.put("getItems",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getItems", argTypes));
           methods.put("getProduct",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getProduct", argTypes));
           methods.put("getProducts",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getProducts", argTypes));
           methods.put("searchProducts",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("searchProducts", argTypes));
           // getStubCodebase has no business counterpart; registering it lets a client ask for the
           // stub codebase through the ordinary dispatch path.
           methods.put("getStubCodebase",
              ( servantClass == null ?
                    (servantClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant")) :
                         servantClass).getDeclaredMethod("getStubCodebase", argTypes));
        }
        catch (NoSuchMethodException e) {
            // A missing skeleton stops class initialization. BAD_OPERATION is a runtime exception,
            // so the JVM wraps it in ExceptionInInitializerError and the class cannot be used
            // afterwards.
            throw new BAD_OPERATION(e.toString());
        }
    }


    /**
     * Return interface repository ids of the interfaces implemented by this
     * servant.
     *
     * @param   poa the POA with which the servant is associated.
     * @param   oid the id of the servant's associated CORBA object.
     * @return  the interface repository ids of the interfaces.
     */
     
    public String[] _all_interfaces(POA poa, byte[] oid) {
        // Returns the array held by the stub class itself, so the servant and the stub report the
        // same repository ids; poa and oid are ignored.
        return _Catalog_Stub._interfaces;
    }

    /**
     * Dispatch to one of the <code>_Catalog</code> object's methods.
     *
     * @param   method name of the method
     * @param   in a stream encapsulating the request parameters
     * @param   handler  a response handler to be used for marshalling
     * @return  a stream encapsulating the reply
     */
     
    public OutputStream _invoke(String method, InputStream in,
        ResponseHandler handler) {

        // The ORB passes the operation name taken from the request. The lookup is exact and
        // case-sensitive, e.g. "getItems" matches but "getitems" does not.
        Method m = (Method) methods.get(method);
        if (m == null) {
            throw new BAD_OPERATION("no such method : " + method);
        }
        try {
            // Invokes the skeleton on this servant with the request stream and handler. The
            // skeleton returns the reply stream, which already holds either the result or a
            // marshalled checked exception.
            return (OutputStream) m.invoke(this, new Object[] {in, handler});
        }
        catch (InvocationTargetException e) {
            // A skeleton method turns only the checked exceptions it declares into exception
            // replies. Anything else thrown inside it arrives here wrapped and is rethrown as a
            // CORBA system exception carrying it, so the ORB reports it to the client.
            throw e.getTargetException() instanceof SystemException
                    ? (SystemException) e.getTargetException()
                    : new UnknownException(e.getTargetException());
        }
        catch (IllegalAccessException e) {
            // All the skeletons are public, so this path is reached only if reflective access is
            // refused; the ORB then reports a bare BAD_OPERATION with no message.
            throw new BAD_OPERATION();
        }
    }

    /**
     * Remove the specified <code>Catalog</code> object.
     *
     * @param   in   the input stream
     * @param   handler  the response handler to be used for marshalling
     * @return  output stream
     */

    public OutputStream remove(InputStream in, ResponseHandler handler) {
        // Nothing is read from the request because remove takes no arguments, and a normal reply
        // carries no body. Both declared checked exceptions become exception replies; any other
        // exception escapes to _invoke.
        try {
            remove();
            return handler.createReply();
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        } catch (RemoveException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
    
    /**
     * Return a reference to <code>Catalog</code> object's home.
     *
     * @param   in   the input stream
     * @param   handler  the response handler to be used for marshalling
     * @return  output stream
     */
            
    public OutputStream getEJBHome(InputStream in, ResponseHandler handler) {
        try {
            // The home is written with Util.writeRemoteObject as an object reference, not as a
            // value, so the client receives something it can call remotely.
            javax.ejb.EJBHome result = getEJBHome();
            OutputStream out = handler.createReply();
            Util.writeRemoteObject(out, result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
    
    /**
     * Return the handle for the <code>Catalog</code> object.
     *
     * @param   in   the input stream
     * @param   handler  the response handler to be used for marshalling
     * @return  output stream
     */
            
    public OutputStream getHandle(InputStream in, ResponseHandler handler) {
        try {
            javax.ejb.Handle result = getHandle();
            OutputStream out = handler.createReply();
            // The handle is written as a value rather than as an object reference.
            ValueHandler.writeValue(out, result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
    
    /**
     * Return the primary key for the <code>Catalog</code> object.
     *
     * @param   in   the input stream
     * @param   handler  the response handler to be used for marshalling
     * @return  output stream
     */
      
    public OutputStream getPrimaryKey(InputStream in, ResponseHandler handler) {
        try {
            java.lang.Object result = getPrimaryKey();
            OutputStream out = handler.createReply();
            // The key comes back typed as Object, and the cast requires it to be Serializable. A
            // key that is not Serializable throws ClassCastException, which _invoke reports as
            // UnknownException rather than as an exception reply.
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
    /** 
     * Test for the isIdentical condition
     *
     * @param   in   the input stream
     * @param   handler - the response handler to be used for marshalling
     * @return  output stream
     */
     
    public OutputStream isIdentical(InputStream in, ResponseHandler handler) {
        // The argument arrives as a plain CORBA reference and is narrowed to EJBObject before use.
        // The narrowing happens outside the try, so a failure here is not turned into an exception
        // reply; it propagates to _invoke like any unchecked exception.
        EJBObject obj = (EJBObject) PortableRemoteObject.narrow(in.read_Object(),
                ejbObjectClass == null ?
                    (ejbObjectClass = classForName("javax.ejb.EJBObject")) :
                        ejbObjectClass);
        try {
            boolean result = isIdentical(obj);
            OutputStream out = handler.createReply();
            out.write_boolean(result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getCategories(InputStream in, ResponseHandler handler) {
        // read_long reads a 32-bit CORBA long into a Java int. startIndex and then count must be
        // read in the order the stub writes them. Swapping them would silently swap the paging
        // window, e.g. start 20 with count 10 would become start 10 with count 20.
        int startIndex = in.read_long();

        int count = in.read_long();

        // The locale is read as a value and cast. A different type on the wire raises
        // ClassCastException here, before the business call runs.
        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            ListChunk result = getCategories(startIndex, count, locale);
            // The reply stream is created only after the business call returns, so a
            // RemoteException from that call never leaves a half-written normal reply behind.
            OutputStream out = handler.createReply();
            // The chunk is written as a value. A chunk that is not Serializable fails the cast
            // with ClassCastException, which escapes to _invoke instead of becoming an exception
            // reply.
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getCategory(InputStream in, ResponseHandler handler) {
        // The id is read as a value rather than with read_string, so the stub must send it the
        // same way. Reads go id first, then locale.
        String categoryId = (String) ValueHandler.readValue(in);

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            Category result = getCategory(categoryId, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getItem(InputStream in, ResponseHandler handler) {
        // Same layout as getCategory: the item id, then the locale, each read as a value.
        String itemId = (String) ValueHandler.readValue(in);

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            Item result = getItem(itemId, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getItems(InputStream in, ResponseHandler handler) {
        // Same layout as getProducts: id, startIndex, count, locale, read strictly in that order.
        String productId = (String) ValueHandler.readValue(in);

        int startIndex = in.read_long();

        int count = in.read_long();

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            ListChunk result = getItems(productId, startIndex, count, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getProduct(InputStream in, ResponseHandler handler) {
        String productId = (String) ValueHandler.readValue(in);

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            Product result = getProduct(productId, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream getProducts(InputStream in, ResponseHandler handler) {
        // The category id comes first as a value, followed by the two 32-bit paging numbers and
        // then the locale.
        String categoryId = (String) ValueHandler.readValue(in);

        int startIndex = in.read_long();

        int count = in.read_long();

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            ListChunk result = getProducts(categoryId, startIndex, count, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
        
     
    public OutputStream searchProducts(InputStream in, ResponseHandler handler) {
        // The cast checks only that the value is a Collection, not what its elements are; the
        // business method receives the elements unchecked.
        java.util.Collection keywords = (java.util.Collection) ValueHandler.readValue(in);

        int startIndex = in.read_long();

        int count = in.read_long();

        java.util.Locale locale = (java.util.Locale)
            ValueHandler.readValue(in);

        try {
            ListChunk result = searchProducts(keywords, startIndex, count, locale);
            OutputStream out = handler.createReply();
            ValueHandler.writeValue(out, (Serializable) result);
            return out;
        } catch (RemoteException ex) {
            OutputStream out = handler.createExceptionReply();
            ValueHandler.writeException(out, ex);
            return out;
        }
    }
            
    public OutputStream getStubCodebase(InputStream in, ResponseHandler handler) {
        // Passes this.getClass(), which is the concrete subclass at run time rather than
        // _Catalog_Servant itself, together with the request and handler, and returns whatever
        // reply stream that call builds.
        return com.iona.gnippam.Util.getStubCodebase(this.getClass(), in, handler);
    }
    
    /**
     * Narrows the reference from Servant._this_object() to the Catalog interface, resolving
     * catalogClass on first use. The narrowed result is then cast back to a CORBA Object for
     * callers.
     */
    public org.omg.CORBA.Object _this() {
        return
            (org.omg.CORBA.Object) PortableRemoteObject.narrow(
                _this_object(),
                catalogClass == null ?
                    (catalogClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog")) :
                            catalogClass);  
    }

    /**
     * Same as _this(), but it goes through the ORB-taking variant of _this_object, so the
     * reference is obtained in terms of the given ORB.
     */
    public org.omg.CORBA.Object _this(ORB orb) {        
        return
            (org.omg.CORBA.Object) PortableRemoteObject.narrow(
                _this_object(orb),
                catalogClass == null ?
                    (catalogClass = classForName(
                        "com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog")) :
                            catalogClass);    
    } 

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
     * lookups can sit inside static initializers and conditional expressions without a try block.
     * The original message is kept.
     */
    static Class classForName(String className)
    {	
        try
        {	
            return Class.forName(className);
        }	
        catch(java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
