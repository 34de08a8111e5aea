/*
 * Client-side RMI-IIOP stub for the ShoppingCart remote interface: each method turns a Java call
 * into a CORBA request and turns the reply back into a Java result or exception. Every method
 * follows the same sequence: _request opens an output stream with a reply expected, the arguments
 * are marshalled, _invoke sends it and yields the reply stream, and the result is read from that
 * stream. Declared server exceptions arrive as ApplicationException, a RemarshalException makes
 * the method call itself again, and a SystemException is passed through Util.mapSystemException.
 * The finally block of each call hands the reply stream to _releaseReply, and the static
 * ejbHomeClass is loaded once and reused by getEJBHome.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.iona.corba.rmi.Utility;
import com.iona.gnippam.Util;
import com.iona.gnippam.ValueHandler;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _ShoppingCart_Stub extends Stub implements ShoppingCart {
    /**
     * RMI repository IDs for the cart interface and for EJBObject, in that order, which _ids
     * returns so the ORB can tell which interfaces this stub's remote object supports.
     */
    public static final String[] _interfaces = {
       "RMI:com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart:0000000000000000",
       "RMI:javax.ejb.EJBObject:0000000000000000"};

    public void remove() 
	throws java.rmi.RemoteException, 
	       javax.ejb.RemoveException 
    {
	// $in stays null until a reply or exception stream arrives, so the finally block may pass null
	// to _releaseReply when _request or _invoke fails.
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("remove", true);
	    $in = _invoke($out);
	    // remove has no result, so reaching a reply is enough and nothing is read from $in.
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    // The exception stream is stored in $in so the finally block releases it just like a
	    // normal reply.
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    // The server's exception is rethrown with its own type only if remove declares it,
	    // checking RemoteException and then RemoveException; any other type is wrapped in
	    // UnexpectedException so the method still throws only what it declares.
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    if (exception instanceof javax.ejb.RemoveException)
	        throw (javax.ejb.RemoveException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    // The ORB asks for the request to be sent again, so the whole call is repeated from a
	    // fresh _request; in this void method control then falls through to the finally block,
	    // where $in is still null.
	    remove(	);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    // CORBA system exceptions thrown while requesting, invoking or reading are unchecked;
	    // whatever Util.mapSystemException returns is thrown in their place.
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // remove


    public EJBHome getEJBHome() 
	throws java.rmi.RemoteException 
    {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      try {
	org.omg.CORBA.portable.OutputStream $out =
	    _request("getEJBHome", true);
	$in = _invoke($out);
	// The reply holds an object reference that must be narrowed to EJBHome; the class is loaded by
	// loadClass on the first call, stored in ejbHomeClass, and reused on every later call.
	return (EJBHome)PortableRemoteObject.narrow(
	    $in.read_Object(),(ejbHomeClass==null?(ejbHomeClass=loadClass("javax.ejb.EJBHome")):ejbHomeClass));
      } catch(ApplicationException ex) {
	    $in = ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof RemoteException)
	    	throw (RemoteException)exception;
	    // getEJBHome declares only RemoteException, so every other server exception is wrapped.
	    throw new UnexpectedException("",exception);
      } catch (RemarshalException remarshal) {
	return getEJBHome();
      }
    } catch (SystemException ex) {
	throw Util.mapSystemException(ex);
    } finally {
	_releaseReply($in);
    }
    } // getEJBHome


    public javax.ejb.Handle getHandle() 
	throws java.rmi.RemoteException 
    {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      try {
	org.omg.CORBA.portable.OutputStream $out =
	    _request("getHandle", true);
	$in = _invoke($out);
	// The handle travels as a serialized value rather than an object reference, so it is read with
	// ValueHandler using the stub's class loader and then cast.
	return (javax.ejb.Handle)ValueHandler.readValue(
	                        Util.getStubClassLoader(this), $in);
      } catch(ApplicationException ex) {
	    $in = ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof RemoteException)
	    	throw (RemoteException)exception;
	    throw new UnexpectedException("",exception);
      } catch (RemarshalException remarshal) {
	// The retry returns the result of the repeated call, unlike the void methods, which simply
	// fall through.
	return getHandle();
      }
    } catch (SystemException ex) {
	throw Util.mapSystemException(ex);
    } finally {
	_releaseReply($in);
    }
    } // getHandle


    public java.lang.Object getPrimaryKey() 
	throws java.rmi.RemoteException 
    {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      try {
	org.omg.CORBA.portable.OutputStream $out =
	    _request("getPrimaryKey", true);
	$in = _invoke($out);
	// The primary key is read as an untyped value, and no cast is made because the method returns
	// Object.
	return ValueHandler.readValue(
	                      Util.getStubClassLoader(this), $in);
      } catch(ApplicationException ex) {
	    $in = ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof RemoteException)
	    	throw (RemoteException)exception;
	    throw new UnexpectedException("",exception);
      } catch (RemarshalException remarshal) {
	return getPrimaryKey();
      }
    } catch (SystemException ex) {
	throw Util.mapSystemException(ex);
    } finally {
	_releaseReply($in);
    }
    } // getPrimaryKey


    public boolean isIdentical(javax.ejb.EJBObject obj) 
	throws java.rmi.RemoteException 
    {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      try {
	org.omg.CORBA.portable.OutputStream $out =
	    _request("isIdentical", true);
	// a dynamic proxy is marshalled through its invocation handler
	if ( obj instanceof Proxy ){
		// The argument is written as a remote reference, not a value, so the server compares
		// object identity.
		javax.rmi.CORBA.Util.writeRemoteObject(
		$out, Proxy.getInvocationHandler((Proxy)obj) );
	}else{
		javax.rmi.CORBA.Util.writeRemoteObject($out,obj);
	}
	$in = _invoke($out);
	// The server's answer is a single IDL boolean read directly from the reply.
	return $in.read_boolean();
      } catch(ApplicationException ex) {
	    $in = ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof RemoteException)
	    	throw (RemoteException)exception;
	    throw new UnexpectedException("",exception);
      } catch (RemarshalException remarshal) {
	return isIdentical(obj	);
      }
    } catch (SystemException ex) {
	throw Util.mapSystemException(ex);
    } finally {
	_releaseReply($in);
    }
    } // isIdentical


    public void empty() 
	throws java.rmi.RemoteException 
    {
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("empty", true);
	    $in = _invoke($out);
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    // The retry repeats the same request with no arguments.
	    empty(	);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // empty


    public void addItem(java.lang.String itemId) 
	throws java.rmi.RemoteException 
    {
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("addItem__CORBA_WStringValue", true);
	    // The item id string is written as a value type, matching the CORBA_WStringValue part of
	    // the operation name.
	    ValueHandler.writeValue( $out, itemId);
	    $in = _invoke($out);
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    addItem(	itemId);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // addItem


    public void addItem(java.lang.String itemId, int quantity) 
	throws java.rmi.RemoteException 
    {
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("addItem__CORBA_WStringValue__long", true);
	    ValueHandler.writeValue( $out, itemId);
	    // A Java int maps to IDL long, a 32-bit integer, so quantity is written without
	    // conversion.
	    $out.write_long(quantity);
	    $in = _invoke($out);
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    // The retry passes the same itemId and quantity again, so the request is rebuilt exactly.
	    addItem(	itemId,
		quantity);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // addItem


    public void deleteItem(java.lang.String itemId) 
	throws java.rmi.RemoteException 
    {
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("deleteItem", true);
	    ValueHandler.writeValue( $out, itemId);
	    $in = _invoke($out);
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    deleteItem(	itemId);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // deleteItem


    public com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel getDetails(java.util.Locale locale) 
	throws java.rmi.RemoteException 
    {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      try {
	org.omg.CORBA.portable.OutputStream $out =
	    _request("getDetails", true);
	// The Locale is sent as a serialized value, and the ShoppingCartModel result comes back the
	// same way before it is cast.
	ValueHandler.writeValue( $out, locale);
	$in = _invoke($out);
	return (com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel)ValueHandler.readValue(
	 		             Util.getStubClassLoader(this), $in);
      } catch(ApplicationException ex) {
	    $in = ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof RemoteException)
	    	throw (RemoteException)exception;
	    throw new UnexpectedException("",exception);
      } catch (RemarshalException remarshal) {
	// The retry sends the same locale again and returns the result of the repeated call.
	return getDetails(	locale	);
      }
    } catch (SystemException ex) {
	throw Util.mapSystemException(ex);
    } finally {
	_releaseReply($in);
    }
    } // getDetails


    public void updateItemQty(java.lang.String itemId, int quantity) 
	throws java.rmi.RemoteException 
    {
	org.omg.CORBA.portable.InputStream $in = null;
	try {
	  try {
	    org.omg.CORBA.portable.OutputStream $out =
	        _request("updateItemQty", true);
	    ValueHandler.writeValue( $out, itemId);
	    // The quantity follows the item id on the stream, and it must be in this order to match
	    // how the server reads updateItemQty.
	    $out.write_long(quantity);
	    $in = _invoke($out);
	    return ;
	  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
	    $in = $ex.getInputStream();
	    Exception exception = ValueHandler.readException(
	    				Util.getStubClassLoader(this), $in);
	    if (exception instanceof java.rmi.RemoteException)
	        throw (java.rmi.RemoteException)exception;
	    throw new java.rmi.UnexpectedException("",exception);
	  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
	    updateItemQty(	itemId,
		quantity);
	  }
	} catch (org.omg.CORBA.SystemException ex) {
	    throw Util.mapSystemException(ex);
	} finally {
	    _releaseReply($in);
	}
    } // updateItemQty

  public boolean _is_local() {
    // Utility.isLocal decides whether this stub's object is in the same process.
    return Utility.isLocal( this );
  }

  public String[] _ids() {
    // The shared static array is returned itself, not a copy.
    return _interfaces;
  }

    /**
     * Lazily filled cache for the EJBHome class, used only by getEJBHome.
     */
    static Class ejbHomeClass ;

   /**
    * Loads a class by name and turns ClassNotFoundException into the unchecked
    * NoClassDefFoundError, keeping its message, so callers need no catch block.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch(ClassNotFoundException cle) {
           throw new NoClassDefFoundError(cle.getMessage());
      }
   }
}
