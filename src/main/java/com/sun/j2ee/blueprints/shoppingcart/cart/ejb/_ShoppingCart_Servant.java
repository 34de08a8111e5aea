/*
 * Serves the ShoppingCart remote interface over CORBA. The ORB calls _invoke with an operation
 * name, and _invoke looks that name up in a static table of reflective Method objects built once
 * when the class is initialized. The matching per-operation method reads its arguments from the
 * input stream, calls the business method that a concrete subclass must implement, and writes
 * either a normal reply or an exception reply. Class objects are cached lazily in static fields,
 * which the initializer, isIdentical and _this all share.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.iona.gnippam.ValueHandler;
import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;

import java.rmi.RemoteException;

/**
 * Abstract because the ShoppingCart business methods are not implemented here. A subclass supplies
 * them, and this class only translates between CORBA streams and those calls.
 */
public abstract class _ShoppingCart_Servant
  extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, ShoppingCart
{
  // Maps each operation name to the skeleton method that unmarshals and dispatches it.
  static java.util.Map methods = new java.util.HashMap ();
  /**
   * Lazily filled caches used by loadClass lookups. A null value means the class has not been
   * loaded yet, and the first lookup stores the result for every later one.
   */
  static Class ejbObjectClass;
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class servantClass;
  static Class shoppingCartClass;

  static
  {
    // Each class field is cached on first use, so the same Class object is shared by every later
    // lookup and loadClass runs at most once per name while the class is initialized.
    Class paramTypes[] =
      {
	(inputStreamClass != null ? inputStreamClass : (inputStreamClass = _ShoppingCart_Servant.loadClass ("org.omg.CORBA.portable.InputStream"))),
	(responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = _ShoppingCart_Servant.loadClass ("org.omg.CORBA.portable.ResponseHandler")))
      };
    // Every operation name below must match a declared method taking (InputStream,
    // ResponseHandler). A missing one makes the whole class unusable rather than failing only that
    // operation.
    try
      {
	methods.put
	  (
	    "remove", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("remove", paramTypes));
	methods.put
	  (
	    "getEJBHome", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("getEJBHome", paramTypes));
	methods.put
	  (
	    "getHandle", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("getHandle", paramTypes));
	methods.put
	  (
	    "getPrimaryKey", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("getPrimaryKey", paramTypes));
	methods.put
	  (
	    "isIdentical", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("isIdentical", paramTypes));
	methods.put
	  (
	    "empty", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("empty", paramTypes));
	// Overloaded Java methods get distinct operation names by appending their IDL argument types.
	// The one-argument and two-argument addItem therefore arrive as different strings and dispatch
	// to different wrappers.
	methods.put
	  (
	    "addItem__CORBA_WStringValue", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("addItem__CORBA_WStringValue", paramTypes));
	methods.put
	  (
	    "addItem__CORBA_WStringValue__long", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("addItem__CORBA_WStringValue__long", paramTypes));
	methods.put
	  (
	    "deleteItem", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("deleteItem", paramTypes));
	methods.put
	  (
	    "getDetails", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("getDetails", paramTypes));
	methods.put
	  (
	    "updateItemQty", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("updateItemQty", paramTypes));
	// getStubCodebase is not a cart operation. It is registered so that a client can ask this
	// servant where its stub classes can be downloaded from.
	methods.put
	  (
	    "getStubCodebase", 
	    (servantClass != null ? servantClass : (servantClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb._ShoppingCart_Servant"))).getDeclaredMethod ("getStubCodebase", paramTypes));
      }
    catch (NoSuchMethodException e)
      {
	// This exception is thrown from the static initializer, so the JVM reports it as
	// ExceptionInInitializerError. Later uses of the class then fail with NoClassDefFoundError.
	throw new org.omg.CORBA.BAD_OPERATION (e.toString ());
      }
  }

  public org.omg.CORBA.portable.OutputStream _invoke
	    (String method, org.omg.CORBA.portable.InputStream input, 
	     org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Lookup is by exact operation name. For example, a bare "addItem" finds nothing, because only
    // the suffixed forms were registered.
    java.lang.reflect.Method m = (java.lang.reflect.Method) methods.get (method);
    if (m == null)
      throw new org.omg.CORBA.BAD_OPERATION ("no such method : " + method);
    try
      {
	// Each wrapper returns the reply stream it built, and that stream is handed straight back to
	// the ORB.
	return (org.omg.CORBA.portable.OutputStream) m.invoke (this, new Object[] { input, handler });
      }
    catch (java.lang.reflect.InvocationTargetException e)
      {
	// Declared remote and EJB exceptions are already caught inside each skeleton and written as
	// exception replies, so only unchecked ones reach this point; any that is not a CORBA system
	// exception goes back wrapped in one that carries it.
	throw e.getTargetException () instanceof org.omg.CORBA.SystemException
	  ? (org.omg.CORBA.SystemException) e.getTargetException ()
	  : new org.omg.CORBA.portable.UnknownException (e.getTargetException ());
      }
    catch (IllegalAccessException e)
      {
	// The wrappers are public, so this path is reached only if reflection refuses access. It is
	// reported as an unknown operation.
	throw new org.omg.CORBA.BAD_OPERATION ();
      }
  }

  public org.omg.CORBA.portable.OutputStream remove (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    try
      {
	// Both the RemoteException and the RemoveException that remove() may throw are sent back to
	// the caller as exception replies, not thrown to the ORB.
	remove ();
	// The normal reply is created only after the business call returns, so a failure never leaves
	// a started normal reply behind.
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    catch (javax.ejb.RemoveException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream getEJBHome (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    try
      {
	javax.ejb.EJBHome $result = getEJBHome ();
	$out = $rh.createReply ();
	// The home is marshalled as an object reference, so the client receives a stub to it rather
	// than a copy.
	javax.rmi.CORBA.Util.writeRemoteObject ($out, $result);
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream getHandle (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    try
      {
	javax.ejb.Handle $result = getHandle ();
	$out = $rh.createReply ();
	// A Handle is serializable and travels by value, unlike the home reference above.
	ValueHandler.writeValue ($out, $result);
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream getPrimaryKey (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    try
      {
	Object $result = getPrimaryKey ();
	$out = $rh.createReply ();
	// The key is cast to Serializable before marshalling. A key that is not serializable throws
	// ClassCastException, which _invoke reports as UnknownException.
	ValueHandler.writeValue ($out, (java.io.Serializable) $result);
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream isIdentical (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    // The argument is read and narrowed before the try. A failure here is not turned into an
    // exception reply and propagates to _invoke instead.
    javax.ejb.EJBObject obj = (javax.ejb.EJBObject) javax.rmi.PortableRemoteObject.narrow ($in.read_Object (), (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = _ShoppingCart_Servant.loadClass ("javax.ejb.EJBObject"))));
    try
      {
	boolean $result = isIdentical (obj);
	$out = $rh.createReply ();
	$out.write_boolean ($result);
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream empty (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    try
      {
	empty ();
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream addItem__CORBA_WStringValue (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    // Unmarshalling sits outside the try, so only exceptions from the business call become
    // exception replies.
    String itemId = (String) ValueHandler.readValue ($in);
    try
      {
	addItem (itemId);
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream addItem__CORBA_WStringValue__long (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    String itemId = (String) ValueHandler.readValue ($in);
    // Arguments must be read in the order the stub wrote them: string value first, then the
    // quantity. An IDL long is 32 bits, which is why it maps to int.
    int quantity = $in.read_long ();
    try
      {
	addItem (itemId, quantity);
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream deleteItem (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    String itemId = (String) ValueHandler.readValue ($in);
    try
      {
	deleteItem (itemId);
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream getDetails (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    // The Locale arrives as a serialized value and may be null if the caller sent none.
    java.util.Locale locale = (java.util.Locale) ValueHandler.readValue ($in);
    try
      {
	ShoppingCartModel $result = getDetails (locale);
	$out = $rh.createReply ();
	ValueHandler.writeValue ($out, $result);
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream updateItemQty (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    String itemId = (String) ValueHandler.readValue ($in);
    // Same wire layout as the two-argument addItem: itemId as a value, then a 32-bit quantity.
    int quantity = $in.read_long ();
    try
      {
	updateItemQty (itemId, quantity);
	$out = $rh.createReply ();
      }
    catch (RemoteException ex)
      {
	$out = $rh.createExceptionReply ();
	ValueHandler.writeException ($out, ex);
      }
    return $out;
  }

  public org.omg.CORBA.portable.OutputStream getStubCodebase (org.omg.CORBA.portable.InputStream $in, org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // The whole reply is built by the helper, which receives this servant's runtime class so that
    // the answer matches the concrete subclass.
    return com.iona.gnippam.Util.getStubCodebase (getClass (), $in, $rh);
  }

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The POA and object id are ignored. Every object served by this class reports the same
    // repository id list as the stub.
    return _ShoppingCart_Stub._interfaces;
  }

  public org.omg.CORBA.Object _this ()
  {
    // The activated reference is narrowed to ShoppingCart, so callers get an object usable as both
    // a CORBA object and the remote interface.
    return (org.omg.CORBA.Object) javax.rmi.PortableRemoteObject.narrow (_this_object (), (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart"))));
  }

  public org.omg.CORBA.Object _this (org.omg.CORBA.ORB orb)
  {
    return (org.omg.CORBA.Object) javax.rmi.PortableRemoteObject.narrow (_this_object (orb), (shoppingCartClass != null ? shoppingCartClass : (shoppingCartClass = _ShoppingCart_Servant.loadClass ("com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart"))));
  }

  /**
   * Converts the checked ClassNotFoundException into an Error, so the method can be called inside
   * field and initializer expressions that cannot declare checked exceptions.
   */
  static Class loadClass (String className)
  {
    try
      {
	return Class.forName (className);
      }
    catch (ClassNotFoundException ex)
      {
	throw new NoClassDefFoundError (ex.getMessage ());
      }
  }
}
