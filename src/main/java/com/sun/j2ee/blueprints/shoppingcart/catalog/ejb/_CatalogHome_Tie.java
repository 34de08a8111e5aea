/*
 * A CORBA tie for the catalog home interface that takes incoming home calls and forwards each one
 * by reflection to a delegate object. The delegate comes from a constructor, _delegate or
 * setTarget, and the POA optionally from a constructor or _poa. Each home method looks up the
 * public method with the same name and parameter types on the delegate's runtime class and invokes
 * it. The delegate's declared checked exceptions are rethrown unchanged, and any other failure,
 * including a null delegate, reaches the caller as a RemoteException.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class _CatalogHome_Tie
	extends _CatalogHome_Servant 
	implements javax.rmi.CORBA.Tie {

    /**
     * Receives every forwarded call; stored as Object, so getTarget only works if a
     * java.rmi.Remote was stored here.
     */
    Object delegate;
    POA poa;
    ORB orb;

    public _CatalogHome_Tie () {
    }

    public _CatalogHome_Tie (Object delegate) {
	this.delegate = delegate;
    }

    public _CatalogHome_Tie (Object delegate, POA poa) {
	this.delegate = delegate;
	this.poa = poa;
    }

    public void _delegate (Object delegate) {
	this.delegate = delegate;
    }
    
    public Object _delegate () {
	return delegate;
    }

    public void _poa (POA poa) {
	this.poa = poa;
    }

    /**
     * With no POA given through a constructor or _poa, the choice falls back to the superclass
     * default.
     */
    public POA _default_POA() {
	if (poa == null)
	    return super._default_POA();
	else
	    return poa;
    }

  /**
   * Any exception from the POA lookup falls back to _this(), so callers always get a reference
   * back instead of an exception.
   */
  public org.omg.CORBA.Object thisObject() {
    try {
	return _poa().servant_to_reference(this);
    }
    catch ( Exception ex ) {
       return _this();
    }
  }

  public void deactivate() {
  }

  public ORB orb() {
    return _orb();
  }

  /**
   * The ORB passed in must be a CORBA 2.3 ORB, otherwise the cast throws ClassCastException.
   */
  public void orb(ORB orb) {
    ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
  }
 
  public void setTarget(java.rmi.Remote target) {
    this._delegate(target);
  }

  public java.rmi.Remote getTarget() {
    return (java.rmi.Remote) this._delegate();
  }
 
  /**
   * Cached Class for the remove(Object) signature, resolved on first use and reused afterwards.
   */
  static Class objectClass;
  public void remove(java.lang.Object primaryKey) throws RemoteException, RemoveException {
    // The parameter type must be exactly Object so that getMethod selects remove(Object) rather
    // than remove(Handle).
    Class [] cArray = new Class [] {(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))};
    try {
      // getMethod finds only public methods; a missing one throws NoSuchMethodException, which the
      // last catch wraps in a RemoteException.
      java.lang.reflect.Method method =  delegate.getClass().getMethod("remove", cArray);
      Object [] oArray = new Object [] {primaryKey};
      method.invoke(delegate, oArray);
    }
    catch (InvocationTargetException ex) {
      // Unwraps the delegate's own exception. For example, an IllegalStateException thrown by the
      // delegate matches neither check and becomes the cause of a new RemoteException.
      if (ex.getTargetException() instanceof RemoveException)
        throw (RemoveException) ex.getTargetException();
      else if (ex.getTargetException() instanceof RemoteException)
        throw (RemoteException) ex.getTargetException();
      else
        throw new RemoteException("", ex.getTargetException());
    }
    catch (RuntimeException ex) {
      // Covers reflection-time runtime failures, such as a NullPointerException from
      // delegate.getClass() when no delegate was set.
      throw new RemoteException("",ex);
    } 
    catch (Exception ex) {
      // Reached by checked reflection failures such as NoSuchMethodException or
      // IllegalAccessException.
      if (ex instanceof RemoteException)
        throw (RemoteException) ex;
      else
        throw new RemoteException("", ex);
    }
  }
 
  static Class handleClass;
  public void remove(javax.ejb.Handle handle) throws RemoteException, RemoveException {
    // Same lazy caching as objectClass, keyed to the Handle parameter type of this overload.
    Class [] cArray = new Class [] {(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")))};
    try {
      java.lang.reflect.Method method =  delegate.getClass().getMethod("remove", cArray);
      Object [] oArray = new Object [] {handle};
      method.invoke(delegate, oArray);
    }
    catch (InvocationTargetException ex) {
      if (ex.getTargetException() instanceof RemoveException)
        throw (RemoveException) ex.getTargetException();
      else if (ex.getTargetException() instanceof RemoteException)
        throw (RemoteException) ex.getTargetException();
      else
        throw new RemoteException("", ex.getTargetException());
    }
    catch (RuntimeException ex) {
      throw new RemoteException("",ex);
    } 
    catch (Exception ex) {
      if (ex instanceof RemoteException)
        throw (RemoteException) ex;
      else
        throw new RemoteException("", ex);
    }
  }
 
  public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
    // Empty type and argument arrays select and call the no-argument method.
    Class [] cArray = new Class [] {};
    try {
      java.lang.reflect.Method method =  delegate.getClass().getMethod("getEJBMetaData", cArray);
      Object [] oArray = new Object [] {};
      // A null result from the delegate passes through the cast unchanged.
      return (javax.ejb.EJBMetaData) method.invoke(delegate, oArray);
    }
    catch (InvocationTargetException ex) {
      if (ex.getTargetException() instanceof RemoteException)
        throw (RemoteException) ex.getTargetException();
      else
        throw new RemoteException("", ex.getTargetException());
    }
    catch (RuntimeException ex) {
      throw new RemoteException("",ex);
    } 
    catch (Exception ex) {
      if (ex instanceof RemoteException)
        throw (RemoteException) ex;
      else
        throw new RemoteException("", ex);
    }
  }
 
  public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
    Class [] cArray = new Class [] {};
    try {
      java.lang.reflect.Method method =  delegate.getClass().getMethod("getHomeHandle", cArray);
      Object [] oArray = new Object [] {};
      return (javax.ejb.HomeHandle) method.invoke(delegate, oArray);
    }
    catch (InvocationTargetException ex) {
      if (ex.getTargetException() instanceof RemoteException)
        throw (RemoteException) ex.getTargetException();
      else
        throw new RemoteException("", ex.getTargetException());
    }
    catch (RuntimeException ex) {
      throw new RemoteException("",ex);
    } 
    catch (Exception ex) {
      if (ex instanceof RemoteException)
        throw (RemoteException) ex;
      else
        throw new RemoteException("", ex);
    }
  }
 
  public com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog create() throws RemoteException, CreateException {
    Class [] cArray = new Class [] {};
    try {
      java.lang.reflect.Method method =  delegate.getClass().getMethod("create", cArray);
      Object [] oArray = new Object [] {};
      return (com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog) method.invoke(delegate, oArray);
    }
    catch (InvocationTargetException ex) {
      // Here CreateException takes the place of RemoveException as the declared checked exception
      // passed straight through.
      if (ex.getTargetException() instanceof CreateException)
        throw (CreateException) ex.getTargetException();
      else if (ex.getTargetException() instanceof RemoteException)
        throw (RemoteException) ex.getTargetException();
      else
        throw new RemoteException("", ex.getTargetException());
    }
    catch (RuntimeException ex) {
      throw new RemoteException("",ex);
    } 
    catch (Exception ex) {
      if (ex instanceof RemoteException)
        throw (RemoteException) ex;
      else
        throw new RemoteException("", ex);
    }
  }

 
  /**
   * The call sites run this before their try blocks, so a missing class escapes as
   * NoClassDefFoundError and is never wrapped in RemoteException.
   */
  static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
