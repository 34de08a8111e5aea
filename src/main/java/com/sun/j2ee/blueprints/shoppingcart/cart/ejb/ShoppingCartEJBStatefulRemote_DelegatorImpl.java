/*
 * Remote view of one cart instance that is handed to clients. Each ShoppingCart business method
 * casts the wrapped StatefulSessionEjbBean to ShoppingCartEJBStatefulInstanceContainer_Impl and
 * calls the matching _hpmw_ method with isClassLocal false. The EJBObject methods for the home,
 * the handle, the primary key, the identity check and removal are instead dispatched by name
 * through invokeContainerImplMethod.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.hp.mwlabs.j2ee.containers.ejb.EjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.SessionRemoteSerializationController;
import com.hp.mwlabs.j2ee.containers.ejb.StatefulSessionEjbBean;
import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public class ShoppingCartEJBStatefulRemote_DelegatorImpl extends
		SessionRemoteSerializationController implements ShoppingCart {
	public ShoppingCartEJBStatefulRemote_DelegatorImpl(
			StatefulSessionEjbBean impl) throws RemoteException {
		super(impl);
	}

	/**
	 * Passing false marks the call as remote, so the container uses transaction attribute value 1
	 * and marshals arguments with the flag true.
	 */
	public void empty() throws RemoteException {
		((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_empty(false);
	}

	public void addItem(java.lang.String itemId) throws RemoteException {
		((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_addItem(itemId, false);
	}

	public void addItem(java.lang.String itemId, int quantity) throws RemoteException {
		((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_addItem(itemId, quantity, false);
	}

	public void deleteItem(java.lang.String itemId) throws RemoteException {
		((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_deleteItem(itemId, false);
	}

	/**
	 * The container has already marshalled the model before it is returned here to the client.
	 */
	public ShoppingCartModel getDetails(java.util.Locale locale)
			throws RemoteException {
		return ((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_getDetails(locale, false);
	}

	public void updateItemQty(java.lang.String itemId, int quantity)
			throws RemoteException {
		((ShoppingCartEJBStatefulInstanceContainer_Impl) super.m_impl)
				._hpmw_updateItemQty(itemId, quantity, false);
	}

	public EJBHome getEJBHome() throws RemoteException {
		return (EJBHome) ((EjbBean) super.m_impl).invokeContainerImplMethod(
				"getEJBHome", new String[0], new Object[0], 1);
	}

	public Handle getHandle() throws RemoteException {
		return (Handle) ((EjbBean) super.m_impl).invokeContainerImplMethod(
				"getHandle", new String[0], new Object[0], 1);
	}

	public Object getPrimaryKey() throws RemoteException {
		return ((EjbBean) super.m_impl).invokeContainerImplMethod(
				"getPrimaryKey", new String[0], new Object[0], 1);
	}

	/**
	 * The container's answer comes back as Object and must be a Boolean for the cast and the
	 * unboxing to succeed.
	 */
	public boolean isIdentical(EJBObject obj) throws RemoteException {
		return ((Boolean) ((EjbBean) super.m_impl).invokeContainerImplMethod(
				"isIdentical", new String[] { "javax.ejb.EJBObject" },
				new Object[] { obj }, 1)).booleanValue();
	}

	/**
	 * The container's return value is ignored; the removal itself happens on the container's side.
	 */
	public void remove() throws RemoteException, RemoveException {
		((EjbBean) super.m_impl).invokeContainerImplMethod("remove",
				new String[0], new Object[0], 1);
	}
}
