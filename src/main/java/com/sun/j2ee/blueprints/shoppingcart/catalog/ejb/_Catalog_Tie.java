/*
 * Exposes a catalog object to remote callers by forwarding each catalog and EJB-object call to a
 * delegate object through Java reflection. The delegate comes from a constructor, _delegate or
 * setTarget, and must be set before any forwarded call, because every forwarding method starts
 * with delegate.getClass(). Each forwarding method builds the exact parameter type array, looks up
 * the public method of that name on the delegate's runtime class, and invokes it with boxed
 * arguments. It turns every failure into a RemoteException, except that a RemoteException thrown
 * by the delegate passes through unchanged, as does a RemoveException from remove. Reference
 * parameter classes are loaded once through loadClass and kept in static fields shared by all
 * instances, while the POA and ORB methods connect this servant to CORBA.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import org.omg.CORBA.ORB;

public class _Catalog_Tie
    extends com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Servant
    implements javax.rmi.CORBA.Tie
{

    /**
     * Receives every forwarded call. Its type is never checked, so a delegate without a matching
     * public method fails only at call time, with a RemoteException.
     */
    java.lang.Object delegate;

    /**
     * Optional POA. When it is null, _default_POA falls back to the superclass default.
     */
    org.omg.PortableServer.POA poa;

    ORB orb;

    /**
     * Leaves the delegate null, so _delegate or setTarget must be called before any business
     * method is invoked.
     */
    public _Catalog_Tie() {}
    
    
    public _Catalog_Tie(java.lang.Object delegate)
    {
        super();
        this.delegate = delegate;
    }
    
    public _Catalog_Tie(java.lang.Object delegate, org.omg.PortableServer.POA poa)
    {
        super();
        this.delegate = delegate;
        this.poa = poa;
    }
    public void _delegate(java.lang.Object delegate)
    {
        this.delegate = delegate;
    }
    public java.lang.Object _delegate()
    {
        return this.delegate;
    }
    public void _poa(org.omg.PortableServer.POA poa)
    {
        this.poa = poa;
    }
    /**
     * A POA given to the two-argument constructor or to _poa takes precedence. Otherwise the
     * inherited default is returned.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        
        if(poa == null) {
            return super._default_POA();
        } else {
            return poa;
        }
    }
    /**
     * Asks the current POA to map this servant to an object reference. Any exception from that
     * lookup, checked or unchecked, is swallowed, and the reference from _this() is returned
     * instead.
     */
    public org.omg.CORBA.Object thisObject()
    {
        try {
            return _poa().servant_to_reference(this);
        } catch(Exception _ex) {
            return this._this();
        }
    }

    public void deactivate()
    {
    } 

    public org.omg.CORBA.ORB orb() {
        return _orb();
    }

    /**
     * The cast means an ORB that is not an org.omg.CORBA_2_3.ORB throws ClassCastException.
     * set_delegate attaches this servant to the ORB, and the ORB passed in is not stored in the
     * orb field.
     */
    public void orb(org.omg.CORBA.ORB orb) {
        ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    }
    
    /**
     * Writes the same slot as _delegate, giving the Tie interface view of the target.
     */
    public void setTarget(java.rmi.Remote target) {
        _delegate(target);
    }

    /**
     * Casts the delegate, so a non-Remote object passed to a constructor or to _delegate makes
     * this throw ClassCastException.
     */
    public java.rmi.Remote getTarget() {
        return (java.rmi.Remote)_delegate();
    } 

    
   public void remove()
       throws java.rmi.RemoteException,
              javax.ejb.RemoveException
   {
        
        // An empty type array selects the zero-parameter overload of remove on the delegate.
        java.lang.Class _parameterTypes[] = new java.lang.Class[0];
        // This call sits outside the try, so with no delegate set it throws NullPointerException
        // directly rather than a wrapped RemoteException.
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           // getMethod finds only public methods, inherited ones included, whose parameter types
           // match exactly. If no such method exists, it throws NoSuchMethodException, which the
           // last catch handles.
           java.lang.reflect.Method _method = _delegateClass.getMethod("remove", _parameterTypes);
            Object[] _params = new Object[0]; 
            _method.invoke(delegate, _params);
            return;

        } catch(java.lang.reflect.InvocationTargetException _theException) {
            // InvocationTargetException carries whatever the delegate threw. RemoveException and
            // RemoteException are rethrown unchanged so callers see the declared types. Anything
            // else, including unchecked exceptions and errors from the delegate, is wrapped with
            // an empty message.
            if(_theException.getTargetException() instanceof javax.ejb.RemoveException) {
                throw (javax.ejb.RemoveException)_theException.getTargetException();
            }
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          // Checked reflection failures such as NoSuchMethodException or IllegalAccessException
          // are wrapped. A RemoteException arriving here is rethrown as is.
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
   
}



    /**
     * Uses the same forwarding steps as remove, but only RemoteException passes through from the
     * delegate. If the delegate returns something that is not an EJBHome, the cast throws
     * ClassCastException inside the try, and that surfaces as a RemoteException.
     */
    public javax.ejb.EJBHome getEJBHome()
        throws java.rmi.RemoteException
    {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[0];
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getEJBHome", _parameterTypes);
            Object[] _params = new Object[0]; 
            return (javax.ejb.EJBHome)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


    /**
     * Forwards to the delegate's no-argument getHandle and casts the result to Handle. A wrong
     * return type ends up as a wrapped RemoteException.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException
    {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[0];
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getHandle", _parameterTypes);
            Object[] _params = new Object[0]; 
            return (javax.ejb.Handle)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


    /**
     * The delegate's result is returned uncast, so any object, or null, reaches the caller as the
     * primary key.
     */
    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException
    {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[0];
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getPrimaryKey", _parameterTypes);
            Object[] _params = new Object[0]; 
            return _method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


    /**
     * The lookup type is EJBObject itself, not the runtime class of obj. The delegate must
     * therefore declare isIdentical(EJBObject) exactly, and any EJBObject implementation can be
     * passed in.
     */
    public boolean isIdentical(javax.ejb.EJBObject obj)
        throws java.rmi.RemoteException
    {
        
        // Loads EJBObject on first use and reuses the cached Class on later calls. Loading happens
        // before the try, so a load failure is not turned into a RemoteException.
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("isIdentical", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                obj,

            }; 
            // invoke returns the delegate's boolean boxed as a Boolean, which is unboxed here.
            return ((java.lang.Boolean)_method.invoke(delegate,_params)).booleanValue();
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a paged category request. startIndex and count are handed to the delegate without
    * any range check.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk getCategories(int startIndex, int count, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        // Integer.TYPE is the primitive int class. Using Integer.class instead would not match a
        // delegate method declared with int parameters.
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                Integer.TYPE,
                Integer.TYPE,
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getCategories", _parameterTypes);
            // invoke takes objects, so the ints are boxed here and reflection unboxes them back to
            // int for the delegate. For getCategories(0, 10, Locale.US), the lookup key is (int,
            // int, Locale) and the arguments are Integer 0, Integer 10 and Locale.US.
            Object[] _params = new Object[] 
            { 
                new java.lang.Integer(startIndex),

                new java.lang.Integer(count),

                locale,

            }; 
            // A returned object that is not a ListChunk fails the cast inside the try and surfaces
            // as a RemoteException.
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a single-category lookup by id and locale. The String and Locale classes come from
    * the shared static cache.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category getCategory(java.lang.String categoryId, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        // The order of the type array must match the delegate's parameter order. (Locale, String)
        // would find no method.
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getCategory", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                categoryId,

                locale,

            }; 
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a single-item lookup using the same (String, Locale) signature pattern as
    * getCategory.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item getItem(java.lang.String itemId, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getItem", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                itemId,

                locale,

            }; 
            // A null from the delegate passes through the cast and is returned as null.
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a paged item request for one product id. The types (String, int, int, Locale) must
    * match the delegate's declaration in this order.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk getItems(java.lang.String productId, int startIndex, int count, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
                Integer.TYPE,
                Integer.TYPE,
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getItems", _parameterTypes);
            // productId and locale are passed as given, including null, while the two ints are
            // boxed for invoke.
            Object[] _params = new Object[] 
            { 
                productId,

                new java.lang.Integer(startIndex),

                new java.lang.Integer(count),

                locale,

            }; 
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a single-product lookup using the same (String, Locale) lookup as getItem.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product getProduct(java.lang.String productId, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getProduct", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                productId,

                locale,

            }; 
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a paged product request for one category id. The lookup is (String, int, int,
    * Locale), the same shape as getItems.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk getProducts(java.lang.String categoryId, int startIndex, int count, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))),
                Integer.TYPE,
                Integer.TYPE,
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("getProducts", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                categoryId,

                new java.lang.Integer(startIndex),

                new java.lang.Integer(count),

                locale,

            }; 
            // The delegate's result must be a ListChunk. Any other type becomes a wrapped
            // RemoteException through the RuntimeException catch.
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


   /**
    * Forwards a keyword search that pages through the results with startIndex and count.
    */
   public com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk searchProducts(java.util.Collection keywords, int startIndex, int count, java.util.Locale locale)
       throws java.rmi.RemoteException
   {
        
        // The lookup uses Collection as the declared type, so the delegate must take Collection
        // and not a List or Set subtype. Any Collection implementation can still be passed as
        // keywords.
        java.lang.Class _parameterTypes[] = new java.lang.Class[] 
            { 
                (collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))),
                Integer.TYPE,
                Integer.TYPE,
                (localeClass != null ? localeClass : (localeClass = loadClass("java.util.Locale"))),
            } ;
        java.lang.Class _delegateClass = delegate.getClass();        
        try
        {
           java.lang.reflect.Method _method = _delegateClass.getMethod("searchProducts", _parameterTypes);
            Object[] _params = new Object[] 
            { 
                keywords,

                new java.lang.Integer(startIndex),

                new java.lang.Integer(count),

                locale,

            }; 
            // Exceptions thrown by the delegate's search arrive wrapped in
            // InvocationTargetException and follow the same unwrapping rules as the other
            // forwarding methods.
            return (com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk)_method.invoke(delegate,_params);
       } catch(java.lang.reflect.InvocationTargetException _theException) {
            if(_theException.getTargetException() instanceof java.rmi.RemoteException) {
                throw (java.rmi.RemoteException)_theException.getTargetException();
            }
            throw new java.rmi.RemoteException("", _theException.getTargetException());
        } catch(java.lang.RuntimeException _ex) {
                throw new java.rmi.RemoteException("", _ex);
        } catch(java.lang.Exception _ex) {
          if(_ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_ex;
            
          }
          throw new java.rmi.RemoteException("", _ex);
        }
    
}


     /**
      * Class.forName here uses the defining loader of this class and initializes the class it
      * loads. A missing class becomes NoClassDefFoundError, an Error that no catch block in the
      * forwarding methods handles, because loading happens before their try blocks.
      */
     static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch(java.lang.ClassNotFoundException _ex) {
            throw new java.lang.NoClassDefFoundError(_ex.getMessage());
        }
    }
    /**
     * Cached Class objects for the reference parameter types, filled the first time a forwarding
     * method needs them and shared by every instance. The caching is not synchronized, so
     * concurrent first calls may each run loadClass for the same name and store the result.
     */
    static java.lang.Class ejbObjectClass;
    static java.lang.Class localeClass;
    static java.lang.Class stringClass;
    static java.lang.Class collectionClass;

}
