/*
 * Dispatches incoming CORBA requests for the shopping cart home to abstract EJB home methods that
 * a subclass implements. A static block maps each operation name to a reflective handle on a
 * skeleton method of the same name. _invoke looks the requested name up and calls that method with
 * the request stream and response handler. Each skeleton method reads its arguments from the input
 * stream, calls the abstract home method, and writes either the result or a declared exception
 * into a reply made by the handler. Class objects used for reflection are cached in static fields
 * and loaded lazily through classForName.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.iona.gnippam.ValueHandler;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class _ShoppingCartHome_Servant
    extends Servant
    implements InvokeHandler, ShoppingCartHome {

   /**
    * Keys are wire operation names. Overloaded home methods get distinct keys by adding their
    * parameter type names, and create() becomes create__ with an empty suffix. The map is filled
    * once in the static block and only read afterwards.
    */
   static Map methods = new HashMap();
   /**
    * Each of these class caches is null until the first expression that needs it loads it through
    * classForName; after that the cached object is reused.
    */
   static Class inputStreamClass;
   static Class responseHandlerClass;
   static Class servantClass;
   static Class shoppingCartHomeClass;

   static {
       // All seven skeleton methods take the same (InputStream, ResponseHandler) parameters, so
       // this one signature array serves every lookup below.
       Class[] paramTypes = new Class[] {
           inputStreamClass==null?(inputStreamClass=classForName("org.omg.CORBA.portable.InputStream")):inputStreamClass,
           responseHandlerClass==null?(responseHandlerClass=classForName("org.omg.CORBA.portable.ResponseHandler")):responseHandlerClass
       };
       try {
           // The servant class is loaded by this first lookup and cached, so the following lines
           // reuse it.
           methods.put("remove__java_lang_Object", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("remove__java_lang_Object", paramTypes));
           methods.put("remove__javax_ejb_Handle", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("remove__javax_ejb_Handle", paramTypes));
           methods.put("getEJBMetaData", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("getEJBMetaData", paramTypes));
           methods.put("getHomeHandle", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("getHomeHandle", paramTypes));
           methods.put("create__", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("create__", paramTypes));
           methods.put("create__java_util_HashMap", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("create__java_util_HashMap", paramTypes));
           methods.put("getStubCodebase", (servantClass==null?(servantClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCartHome_Servant")):servantClass).getDeclaredMethod("getStubCodebase", paramTypes));
       } catch (NoSuchMethodException ex) {
           // A missing skeleton method is thrown as BAD_OPERATION during class initialization, so
           // the class cannot be initialized at all.
           throw new org.omg.CORBA.BAD_OPERATION(ex.toString());
       }
   }

   // Return the interfaces supported by this servant
   public String[] _all_interfaces(POA poa, byte[] objid) {
       // The repository IDs come from the matching stub class, so client and server report the
       // same interface list. The poa and objid arguments are not used.
       return _ShoppingCartHome_Stub._interfaces;
   }

   // Lookup method and invoke it
   public OutputStream _invoke(String method, InputStream input,
                               ResponseHandler handler) {
       // Any name not registered in the static block is rejected with BAD_OPERATION before
       // reflection is attempted.
       Method meth = (Method) methods.get(method);
       if (meth == null) {
           throw new org.omg.CORBA.BAD_OPERATION("no such method : " + method);
       }
       try {
           // Reflection uses this servant as the receiver, so the subclass's implementation of the
           // home method handles the call.
           return (OutputStream) meth.invoke(this, new Object[]{input, handler});
       } catch (InvocationTargetException ex) {
           // Declared exceptions are already turned into exception replies inside the skeletons,
           // so only unchecked failures reach here. CORBA system exceptions pass through
           // unchanged; anything else, such as a NullPointerException from a subclass, is wrapped
           // in UnknownException.
           throw ex.getTargetException() instanceof SystemException
                   ? (SystemException) ex.getTargetException()
                   : new UnknownException(ex.getTargetException());
       } catch (IllegalAccessException ex) {
           throw new org.omg.CORBA.BAD_OPERATION();
       }
   }

   // Operation remove(java.lang.Object)
   public OutputStream remove__java_lang_Object(InputStream _input,
                                                ResponseHandler handler) {
       // read args
       java.io.Serializable primaryKey;
       // The primary key arrives as a serialized value and is passed on to remove(Object) without
       // a cast.
       primaryKey = ValueHandler.readValue(_input);
       // do invocation
       try {
           // remove returns void, so a successful reply carries no body.
           remove(primaryKey);
           return handler.createReply();
       } catch (java.rmi.RemoteException ex) {
           // Declared exceptions are written into an exception reply instead of propagating, so
           // the client receives the RemoteException or RemoveException itself rather than an
           // UnknownException.
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       } catch (javax.ejb.RemoveException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation remove(javax.ejb.Handle)
   public OutputStream remove__javax_ejb_Handle(InputStream _input,
                                                ResponseHandler handler) {
       // read args
       javax.ejb.Handle handle;
       // If the sent value is not a Handle, this cast throws ClassCastException, which _invoke
       // wraps in UnknownException.
       handle = (javax.ejb.Handle)ValueHandler.readValue(_input);
       // do invocation
       try {
           remove(handle);
           return handler.createReply();
       } catch (java.rmi.RemoteException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       } catch (javax.ejb.RemoveException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation getEJBMetaData()
   public OutputStream getEJBMetaData(InputStream _input,
                                      ResponseHandler handler) {
       // do invocation
       try {
           javax.ejb.EJBMetaData toReturn = getEJBMetaData();
           OutputStream output = handler.createReply();
           // The metadata is marshalled by value, so the returned object must implement
           // Serializable or this cast throws.
           ValueHandler.writeValue(output, (Serializable)toReturn);
           return output;
       } catch (java.rmi.RemoteException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation getHomeHandle()
   public OutputStream getHomeHandle(InputStream _input,
                                     ResponseHandler handler) {
       // do invocation
       try {
           // The home handle is marshalled by value, so the client receives a copy it can store
           // and use later.
           javax.ejb.HomeHandle toReturn = getHomeHandle();
           OutputStream output = handler.createReply();
           ValueHandler.writeValue(output, toReturn);
           return output;
       } catch (java.rmi.RemoteException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation create()
   public OutputStream create__(InputStream _input,
                                ResponseHandler handler) {
       // do invocation
       try {
           com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart toReturn = create();
           OutputStream output = handler.createReply();
           // The new cart is written as an object reference, not by value, so the client gets a
           // remote proxy to the bean.
           Util.writeRemoteObject(output, toReturn);
           return output;
       } catch (java.rmi.RemoteException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       } catch (javax.ejb.CreateException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation create(java.util.HashMap)
   public OutputStream create__java_util_HashMap(InputStream _input,
                                                 ResponseHandler handler) {
       // read args
       java.util.HashMap newCart;
       // The initial cart contents are read and cast before create is called, so an argument of
       // the wrong type fails before any bean is created.
       newCart = (java.util.HashMap)ValueHandler.readValue(_input);
       // do invocation
       try {
           com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart toReturn = create(newCart);
           OutputStream output = handler.createReply();
           // As with create(), the result goes back as a remote reference.
           Util.writeRemoteObject(output, toReturn);
           return output;
       } catch (java.rmi.RemoteException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       } catch (javax.ejb.CreateException ex) {
           OutputStream output = handler.createExceptionReply();
           ValueHandler.writeException(output, ex);
           return output;
       }
   }

   // Operation getStubCodebase()
   public OutputStream getStubCodebase(InputStream _input,
                                       ResponseHandler handler) {
       // do invocation
       return com.iona.gnippam.Util.getStubCodebase(getClass(), _input, handler);
   }

   // Method _this
   public org.omg.CORBA.Object _this() {
       // Narrowing to ShoppingCartHome checks that the reference activated by _this_object
       // supports that interface before it is returned.
       return (org.omg.CORBA.Object)
           PortableRemoteObject.narrow(
               this._this_object(), shoppingCartHomeClass==null?(shoppingCartHomeClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartHome")):shoppingCartHomeClass);
   }

   // Method _this(org.omg.CORBA.ORB)
   public org.omg.CORBA.Object _this(org.omg.CORBA.ORB orb) {
       // Works like _this(), except that the reference is obtained through the given ORB.
       return (org.omg.CORBA.Object)
           PortableRemoteObject.narrow(
               this._this_object(orb), shoppingCartHomeClass==null?(shoppingCartHomeClass=classForName("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartHome")):shoppingCartHomeClass);
   }

   // Home operations implemented by subclasses
   public abstract ShoppingCart create()
       throws RemoteException,
       CreateException;

   /**
    * Reached through create__java_util_HashMap with the deserialized map of initial contents.
    */
   public abstract ShoppingCart create(HashMap newCart)
       throws RemoteException,
       CreateException;

   /**
    * Reached through remove__javax_ejb_Handle; a RemoveException thrown here is returned to the
    * client as an exception reply.
    */
   public abstract void remove(Handle handle)
       throws RemoteException,
       RemoveException;

   /**
    * Reached through remove__java_lang_Object with the deserialized key.
    */
   public abstract void remove(Object primaryKey)
       throws RemoteException,
       RemoveException;

   public abstract HomeHandle getHomeHandle()
       throws RemoteException;

   /**
    * The returned metadata must be Serializable, because getEJBMetaData(InputStream,
    * ResponseHandler) casts it before writing it.
    */
   public abstract EJBMetaData getEJBMetaData()
       throws RemoteException;

   /**
    * Turns the checked ClassNotFoundException into an Error, so this can be called inside the
    * conditional cache expressions and the static block without a try/catch.
    */
   static Class classForName(String className) {
       try {
           return Class.forName(className);
       } catch (ClassNotFoundException ex) {
           throw new NoClassDefFoundError(ex.getMessage());
       }
   }
}
