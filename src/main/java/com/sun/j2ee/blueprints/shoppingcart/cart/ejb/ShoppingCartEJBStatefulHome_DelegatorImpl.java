/*
 * Client-facing home object for the cart, wrapping the container's home and forwarding each call
 * to it. The two create methods cast the wrapped home to ShoppingCartEJBStatefulHome_Impl and call
 * its typed create of the same shape. Metadata, the home handle and handle-based removal go
 * instead through invokeContainerImplMethod, which takes the method name, the parameter type names
 * and the argument values as parallel arrays.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.EjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.HomeSerializationController;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class ShoppingCartEJBStatefulHome_DelegatorImpl extends
		HomeSerializationController implements ShoppingCartHome {
	public ShoppingCartEJBStatefulHome_DelegatorImpl(EjbHome home)
			throws RemoteException {
		super(home);
	}

	public ShoppingCart create(HashMap model) throws CreateException,
			RemoteException {
		return ((ShoppingCartEJBStatefulHome_Impl) super.m_home).create(model);
	}

	public ShoppingCart create() throws CreateException, RemoteException {
		return ((ShoppingCartEJBStatefulHome_Impl) super.m_home).create();
	}

	public EJBMetaData getEJBMetaData() throws RemoteException {
		return (EJBMetaData) super.m_home.invokeContainerImplMethod(
				super.m_home, "getEJBMetaData", new String[0], new Object[0],
				3);
	}

	public HomeHandle getHomeHandle() throws RemoteException {
		return (HomeHandle) super.m_home.invokeContainerImplMethod(
				super.m_home, "getHomeHandle", new String[0], new Object[0], 3);
	}

	/**
	 * Removal by primary key is refused outright, since a stateful session object has no primary
	 * key and is removed through its handle or its own remove.
	 */
	public void remove(Object primaryKey) throws RemoteException, RemoveException {
		throw new RemoveException("Method not supported");
	}

	/**
	 * The one type name, javax.ejb.Handle, must line up with the one argument so the container can
	 * find the matching remove.
	 */
	public void remove(Handle handle) throws RemoteException, RemoveException {
		super.m_home.invokeContainerImplMethod(super.m_home, "remove",
				new String[] { "javax.ejb.Handle" }, new Object[] { handle },
				3);
	}
}
