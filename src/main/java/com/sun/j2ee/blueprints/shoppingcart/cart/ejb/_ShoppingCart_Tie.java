/*
 * Exposes a shopping cart object through CORBA. Each cart and EJB operation looks up the
 * same-named public method, with matching parameter types, on the delegate object by reflection
 * and invokes it with the caller's arguments. Failures are turned into RemoteException; remove
 * also passes RemoveException through unchanged. A delegate must be supplied before any operation
 * runs, through a constructor, _delegate or setTarget. An optional POA replaces the inherited
 * default POA. Class objects for argument types are cached in static fields that all instances
 * share.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class _ShoppingCart_Tie extends _ShoppingCart_Servant implements javax.rmi.CORBA.Tie {
  /**
   * Receiver of every reflective call. If it is still null, the getClass() call throws a
   * NullPointerException, which the RuntimeException handler wraps in a RemoteException.
   */
  Object delegate;
  /**
   * Stays null unless set by the two-argument constructor or _poa. While null, _default_POA defers
   * to the superclass.
   */
  POA poa = null;
  ORB orb = null;
  /**
   * Lazily filled caches of argument types, shared by all instances. A concurrent first use may
   * look a class up twice, but both lookups return the same Class object.
   */
  static Class ejbObjectClass;
  static Class stringClass;
  static Class localeClass;

  /**
   * Without a POA, the inherited default POA is used.
   */
  public _ShoppingCart_Tie(Object delegate) {
    this.delegate = delegate;
  }

  public _ShoppingCart_Tie(Object delegate, POA poa) {
    this.delegate = delegate;
    this.poa = poa;
  }

  public _ShoppingCart_Tie() {
  }

/**
 * Replaces the target for all later calls. setTarget routes through here, so both setters change
 * the same field.
 */
public void _delegate(Object theDelegate) {
	this.delegate = theDelegate;
}

/**
 * Returns the target on which we invoke methods
 */
public Object _delegate() {
	return this.delegate;
}

/**
 * Set POA for this servant
 */
public void _poa(POA thePoa) {
	this.poa = thePoa;
}

/**
 * An explicitly set POA wins; otherwise the servant's inherited default is returned.
 */
public POA _default_POA() {
	if (poa == null) return super._default_POA();
    else return poa;
}

/**
 * returns official CORBA reference based on POA programming model
 */
public org.omg.CORBA.Object thisObject() {
	// The reference is first requested from the POA found by _poa(). If that lookup or the
	// conversion throws, _this() is used instead.
	try {
		return _poa().servant_to_reference(this);
	}
	catch(Exception e) {
		return this._this();
	}
}

public void deactivate() {
}

public ORB orb() {
    return super._orb();
}

/**
 * Casts to the CORBA 2.3 ORB class and registers this tie as the delegate wrapper. Any other ORB
 * type causes a ClassCastException, and the orb field is not touched.
 */
public void orb(ORB orb) {
    ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
}

public void setTarget(java.rmi.Remote target) {
    _delegate(target);
}

public java.rmi.Remote getTarget() {
	// Casts whatever _delegate holds, so a delegate that is not a java.rmi.Remote causes a
	// ClassCastException here.
	return (java.rmi.Remote) _delegate();
}

public void remove() throws RemoteException, RemoveException {
	// The same steps repeat in every operation below. An exact Class[] is built for getMethod, the
	// matching Object[] of arguments is passed to invoke, and exceptions are mapped back to the
	// declared throws clause.
	java.lang.Class[] argc = new java.lang.Class[0];
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("remove",argc);
		java.lang.Object[] argv = new java.lang.Object[0];
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		// InvocationTargetException wraps whatever the target threw. RemoveException and
		// RemoteException are rethrown as they are, and anything else is wrapped with an empty
		// message, so callers only ever see the declared checked types.
		if (e.getTargetException() instanceof RemoveException) 
			throw (RemoveException)e.getTargetException();
		else if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		// Covers NullPointerException from a null delegate and ClassCastException from casting the
		// result, among others.
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		// Reflection failures such as NoSuchMethodException, when the delegate lacks a public
		// remove(), or IllegalAccessException end up here and are wrapped.
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public EJBHome getEJBHome() throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[0];
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("getEJBHome",argc);
		java.lang.Object[] argv = new java.lang.Object[0];
		// invoke returns the target's result as an Object, and the cast restores the declared
		// return type.
		return (EJBHome)m.invoke(delegate,argv);
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public Handle getHandle() throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[0];
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("getHandle",argc);
		java.lang.Object[] argv = new java.lang.Object[0];
		return (Handle)m.invoke(delegate,argv);
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public java.lang.Object getPrimaryKey() throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[0];
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("getPrimaryKey",argc);
		java.lang.Object[] argv = new java.lang.Object[0];
		// The key is returned as it comes, uncast, because the declared type is Object.
		return m.invoke(delegate,argv);
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public boolean isIdentical(javax.ejb.EJBObject obj) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[1];
	// The parameter type must be exactly EJBObject for getMethod to match. A delegate method
	// declared with a subtype would not be found.
	argc[0] = ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("isIdentical",argc);
		java.lang.Object[] argv = new java.lang.Object[1];
		argv[0] = obj;
		// invoke boxes a primitive boolean result as a Boolean, which is unboxed here. A null
		// result would throw a NullPointerException, which is wrapped in a RemoteException.
		return ((java.lang.Boolean) m.invoke(delegate,argv)).booleanValue();
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public void empty() throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[0];
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("empty",argc);
		java.lang.Object[] argv = new java.lang.Object[0];
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public void addItem(java.lang.String item) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[1];
	// The ternary fills the shared cache on first use and reuses it afterwards. classForName sits
	// outside the try, so its Error is not translated.
	argc[0] = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("addItem",argc);
		java.lang.Object[] argv = new java.lang.Object[1];
		argv[0] = item;
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

/**
 * This overload differs from addItem(String) only in the int parameter. getMethod selects it by
 * the two-entry type array.
 */
public void addItem(java.lang.String item, int qty) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[2];
	argc[0] = stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass;
	// Integer.TYPE is the primitive int class, so the delegate must declare int, not Integer. For
	// addItem("A", 3): argc is {String, int}, argv is {"A", Integer 3}, and invoke unboxes the
	// second argument back to 3.
	argc[1] = Integer.TYPE;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("addItem",argc);
		java.lang.Object[] argv = new java.lang.Object[2];
		argv[0] = item;
		// Reflection needs an object, so the primitive is boxed. invoke unwraps it for the int
		// parameter.
		argv[1] = new Integer(qty);
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public void deleteItem(java.lang.String itemID) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[1];
	argc[0] = stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("deleteItem",argc);
		java.lang.Object[] argv = new java.lang.Object[1];
		argv[0] = itemID;
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

public com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel getDetails(java.util.Locale cartLocale) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[1];
	// The locale is passed through unchanged. The result is cast to ShoppingCartModel, so a
	// delegate that returns another type causes a ClassCastException, which becomes a
	// RemoteException.
	argc[0] = localeClass == null ? (localeClass=classForName("java.util.Locale")) : localeClass;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("getDetails",argc);
		java.lang.Object[] argv = new java.lang.Object[1];
		argv[0] = cartLocale;
		return (com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel) m.invoke(delegate,argv);
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}
		
public void updateItemQty(java.lang.String itemID, int quantity) throws RemoteException {
	java.lang.Class[] argc = new java.lang.Class[2];
	argc[0] = stringClass == null ? (stringClass=classForName("java.lang.String")) : stringClass;
	// As in addItem(String, int), the second parameter must be a primitive int on the delegate for
	// the lookup to succeed.
	argc[1] = Integer.TYPE;
	try {
		java.lang.reflect.Method m = delegate.getClass().getMethod("updateItemQty",argc);
		java.lang.Object[] argv = new java.lang.Object[2];
		argv[0] = itemID;
		argv[1] = new Integer(quantity);
		m.invoke(delegate,argv);
		return;
	} catch(java.lang.reflect.InvocationTargetException e) {
		if (e.getTargetException() instanceof java.rmi.RemoteException) 
			throw (java.rmi.RemoteException)e.getTargetException();
		else
			throw new RemoteException("",e.getTargetException());
	} catch (java.lang.RuntimeException e) {
		throw new RemoteException("",e);
	} catch (java.lang.Exception e) {
		if (e instanceof java.rmi.RemoteException)
			throw (java.rmi.RemoteException)e;
		else
			throw new RemoteException("",e);
	}
}

	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError. Being an Error, it is
	 * not caught by the operations' catch (Exception) clauses and propagates to the caller
	 * unchanged.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch(ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
