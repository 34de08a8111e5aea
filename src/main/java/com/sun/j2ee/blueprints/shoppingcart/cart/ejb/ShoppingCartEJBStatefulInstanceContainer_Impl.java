/*
 * Per-instance container around one ShoppingCartEJB bean, reached through
 * ShoppingCartEJBStatefulRemote_DelegatorImpl, which it installs as its remote delegator. Each
 * _hpmw_ method repeats one bracket: onBeforeMethod returns the bean for the named signature, the
 * arguments, if any, pass through EjbMarshaller with the flag !isClassLocal and the bean class
 * loader, and the bean method runs. Any Throwable is then logged and handed to onNonAppException,
 * and onAfterMethod runs in finally. The isClassLocal flag picks both the transaction attribute
 * value and the marshalling flag.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.StatefulSessionEjbBean;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class ShoppingCartEJBStatefulInstanceContainer_Impl extends
		StatefulSessionEjbBean {

	/**
	 * Shared by every instance container; each failure's message is logged as a warning before
	 * onNonAppException sees it.
	 */
	protected static Logger m_logger = EjbGenerationLogger.getLogger();

	public ShoppingCartEJBStatefulInstanceContainer_Impl()
			throws RemoteException {
		super.m_delegator = new ShoppingCartEJBStatefulRemote_DelegatorImpl(
				this);
		// No local object delegator is installed; calls arrive through the remote delegator set
		// just above.
		super.m_localObjectDelegator = null;
	}

	/**
	 * Lets the superclass do its post-create work, then reports success with true; a
	 * CreateException from the superclass propagates unchanged.
	 */
	public boolean onAfterCreate(String createMethodName)
			throws CreateException {
		super.onAfterCreate(createMethodName);
		return true;
	}

	public void _hpmw_empty(boolean isClassLocal) throws RemoteException {
		String signature = "empty";
		// Example: the remote delegator passes false, giving 1, while a caller passing true gets
		// 2; the value goes unchanged to all three hooks.
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			// onBeforeMethod must come first because it supplies the bean, so a failure there
			// skips the business call but still reaches onAfterMethod.
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[0], txAttribute);
			bean.empty();
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, signature, new java.lang.String[0],
					txAttribute);
		} finally {
			super.onAfterMethod(signature, new java.lang.String[0], txAttribute);
		}
	}

	public void _hpmw_addItem(java.lang.String itemId, boolean isClassLocal)
			throws RemoteException {
		String signature = "addItem";
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[] { "java.lang.String" },
					txAttribute);
			// With isClassLocal false, get receives true along with the instance's class loader
			// before the bean sees the id.
			bean.addItem(((java.lang.String) EjbMarshaller.get(itemId,
					!isClassLocal,
					getEjbClassLoader())));
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, signature,
					new java.lang.String[] { "java.lang.String" }, txAttribute);
		} finally {
			super.onAfterMethod(signature,
					new java.lang.String[] { "java.lang.String" }, txAttribute);
		}
	}

	public void _hpmw_addItem(java.lang.String itemId, int quantity, boolean isClassLocal)
			throws RemoteException {
		String signature = "addItem";
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			// The type list names both parameters, String then int, and must be the same in the
			// before, exception and after hooks so they agree on the method.
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[] { "java.lang.String",
							"int" }, txAttribute);
			// The int argument goes through the marshaller like the others.
			bean.addItem(((java.lang.String) EjbMarshaller.get(itemId,
					!isClassLocal, getEjbClassLoader())), EjbMarshaller.get(
					quantity, !isClassLocal,
					getEjbClassLoader()));
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super
					.onNonAppException(ex, signature,
							new java.lang.String[] { "java.lang.String", "int" },
							txAttribute);
		} finally {
			super
					.onAfterMethod(
							signature,
							new java.lang.String[] { "java.lang.String", "int" },
							txAttribute);
		}
	}

	public void _hpmw_deleteItem(java.lang.String itemId, boolean isClassLocal)
			throws RemoteException {
		String signature = "deleteItem";
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[] { "java.lang.String" },
					txAttribute);
			bean.deleteItem(((java.lang.String) EjbMarshaller.get(itemId,
					!isClassLocal,
					getEjbClassLoader())));
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, signature,
					new java.lang.String[] { "java.lang.String" }, txAttribute);
		} finally {
			super.onAfterMethod(signature,
					new java.lang.String[] { "java.lang.String" }, txAttribute);
		}
	}

	public ShoppingCartModel _hpmw_getDetails(java.util.Locale locale,
			boolean isClassLocal) throws RemoteException {
		String signature = "getDetails";
		// Declared outside the try so the result survives past the finally block to the return; it
		// stays null if the bean call does not complete.
		ShoppingCartModel model = null;
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[] { "java.util.Locale" },
					txAttribute);
			model = bean.getDetails(((java.util.Locale) EjbMarshaller.get(locale,
					!isClassLocal,
					getEjbClassLoader())));
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, signature,
					new java.lang.String[] { "java.util.Locale" }, txAttribute);
		} finally {
			super.onAfterMethod(signature,
					new java.lang.String[] { "java.util.Locale" }, txAttribute);
		}
		// The result is marshalled on the way out too, but with the home's class loader rather
		// than the instance's getEjbClassLoader used for the arguments.
		return ((ShoppingCartModel) EjbMarshaller.get(model, !isClassLocal,
				super.m_home.getEjbClassLoader()));
	}

	public void _hpmw_updateItemQty(java.lang.String itemId, int quantity,
			boolean isClassLocal) throws RemoteException {
		String signature = "updateItemQty";
		int txAttribute = (isClassLocal ? 2 : 1);
		try {
			ShoppingCartEJB bean = (ShoppingCartEJB) super.onBeforeMethod(
					signature, new java.lang.String[] { "java.lang.String",
							"int" }, txAttribute);
			// The argument order, id first and then quantity, matches the String, int type list.
			bean.updateItemQty(((java.lang.String) EjbMarshaller.get(itemId,
					!isClassLocal, getEjbClassLoader())), EjbMarshaller.get(
					quantity, !isClassLocal,
					getEjbClassLoader()));
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super
					.onNonAppException(ex, signature,
							new java.lang.String[] { "java.lang.String", "int" },
							txAttribute);
		} finally {
			super
					.onAfterMethod(
							signature,
							new java.lang.String[] { "java.lang.String", "int" },
							txAttribute);
		}
	}
}
