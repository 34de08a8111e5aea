/*
 * Server-side counterpart of the cart home stub: each home method forwards the call to a delegate
 * target object through reflection. The delegate is set through a constructor, _delegate or
 * setTarget, and it must be non-null before any home method runs, because each method starts with
 * delegate.getClass(). Each call looks up a public method with the same name and exact parameter
 * types on the delegate's runtime class and invokes it. Declared exceptions thrown by the target
 * are rethrown, and every other failure becomes a RemoteException. A POA given to a constructor or
 * to _poa replaces the superclass default, and the Class objects for parameter types are cached in
 * static fields on first use.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class _ShoppingCartHome_Tie extends _ShoppingCartHome_Servant implements Tie {

    /**
     * The target that receives forwarded calls. It is typed as Object, so any class with matching
     * public methods is accepted, and the match is only checked when getMethod runs.
     */
    Object delegate;
    /**
     * Stays null unless it is supplied. _default_POA then falls back to the superclass's choice.
     */
    POA poa;
    ORB orb;
    /**
     * Static caches shared by every instance. Each is filled on the first call that needs it.
     */
    static Class objectClass;
    static Class handleClass;
    static Class hashMapClass;

    /**
     * Leaves delegate null, so a target must be set before any home method is called.
     */
    public _ShoppingCartHome_Tie(){}

    public _ShoppingCartHome_Tie(Object targetInstance)
    {
        delegate = targetInstance;
    }

    public _ShoppingCartHome_Tie(Object targetInstance, POA poa)
    {
        this.delegate = targetInstance;
        this.poa = poa;
    }

    public void _delegate(Object delegate)
    {
        this.delegate = delegate;
    }

    public Object _delegate()
    {
        return delegate;
    }

    public void _poa(POA poa)
    {
        this.poa = poa;
    }

    public POA _default_POA()
    {
        if(poa != null)
        {
            return poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    /**
     * Asks the POA for a reference to this servant. If that throws any Exception, it falls back to
     * _this().
     */
    public org.omg.CORBA.Object thisObject()
    {
        try
        {
            return _poa().servant_to_reference(this);
        }
        catch(Exception ex)
        {
            return _this();
        }
    }

    public void deactivate()
    {
    }

    public ORB orb()
    {
        return _orb();
    }

    /**
     * The ORB must be a CORBA 2.3 ORB, because any other type fails the cast with
     * ClassCastException.
     */
    public void orb(ORB orb)
    {
        ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    }

    public void setTarget(Remote target)
    {
        _delegate(target);
    }

    /**
     * Throws ClassCastException if the delegate does not implement Remote.
     */
    public Remote getTarget()
    {
        return (Remote)_delegate();
    }

    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        // Passing the Object class makes getMethod find remove(Object) and not remove(Handle).
        Class _parameterTypes[] = {
            (objectClass == null ? 
(objectClass = classForName("java.lang.Object")) :
 objectClass)
        };
        try{
           // The method is looked up again on every call. A NoSuchMethodException from here ends
           // up in the last catch and becomes a RemoteException.
           Method method = delegate.getClass().getMethod("remove", _parameterTypes);
           Object _arguments[] = {
             primaryKey
           };
           method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          // Exceptions thrown by the target are unwrapped. Only RemoveException and
          // RemoteException pass through unchanged, and anything else, including runtime
          // exceptions from the target, is wrapped with an empty message.
          if(exInv.getTargetException() instanceof RemoveException)
          throw (RemoveException)exInv.getTargetException();
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          // Catches runtime failures of the reflective call itself, such as NullPointerException
          // when no delegate has been set.
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          // Handles the remaining checked reflection failures, such as a missing or inaccessible
          // method.
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }

    public void remove(Handle _handle)
        throws RemoteException, RemoveException
    {
        // Selects the remove(Handle) overload on the delegate.
        Class _parameterTypes[] = {
            (handleClass == null ? 
(handleClass = classForName("javax.ejb.Handle")) :
 handleClass)
        };
        try{
           Method method = delegate.getClass().getMethod("remove", _parameterTypes);
           Object _arguments[] = {
             _handle
           };
           method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          if(exInv.getTargetException() instanceof RemoveException)
          throw (RemoveException)exInv.getTargetException();
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        // An empty type array selects the overload that takes no parameters.
        Class _parameterTypes[] = {
        };
        try{
           Method method = delegate.getClass().getMethod("getEJBMetaData", _parameterTypes);
           Object _arguments[] = {
           };
           // If the delegate returns some other type, the cast throws ClassCastException, and the
           // RuntimeException branch wraps it.
           return (EJBMetaData)method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        Class _parameterTypes[] = {
        };
        try{
           Method method = delegate.getClass().getMethod("getHomeHandle", _parameterTypes);
           Object _arguments[] = {
           };
           return (HomeHandle)method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }

    public ShoppingCart create()
        throws RemoteException, CreateException
    {
        Class _parameterTypes[] = {
        };
        try{
           Method method = delegate.getClass().getMethod("create", _parameterTypes);
           Object _arguments[] = {
           };
           // The new cart is returned as the delegate produced it.
           return (ShoppingCart)method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          if(exInv.getTargetException() instanceof CreateException)
          throw (CreateException)exInv.getTargetException();
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }

    public ShoppingCart create(HashMap newCart)
        throws RemoteException, CreateException
    {
        // getMethod matches parameter types exactly, so the delegate must declare create(HashMap).
        // A create method that takes a wider type such as Map would not be found.
        Class _parameterTypes[] = {
            (hashMapClass == null ? 
(hashMapClass = classForName("java.util.HashMap")) :
 hashMapClass)
        };
        try{
           Method method = delegate.getClass().getMethod("create", _parameterTypes);
           Object _arguments[] = {
             newCart
           };
           return (ShoppingCart)method.invoke( delegate, _arguments);
        }catch(InvocationTargetException exInv){
          if(exInv.getTargetException() instanceof CreateException)
          throw (CreateException)exInv.getTargetException();
          if(exInv.getTargetException() instanceof RemoteException)
          throw (RemoteException)exInv.getTargetException();
          throw new RemoteException("", exInv.getTargetException());
        }catch(RuntimeException exRun){
          throw new RemoteException("", exRun);
        }catch(Exception ex){
          if(ex instanceof RemoteException)
          throw (RemoteException)ex;
          throw new RemoteException("", ex);
        }
    }


    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the parameter arrays above can be
     * built without a checked exception.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
