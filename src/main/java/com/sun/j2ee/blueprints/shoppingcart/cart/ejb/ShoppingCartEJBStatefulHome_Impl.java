/*
 * Container-side home that builds new cart instances; its constructor installs
 * ShoppingCartEJBStatefulHome_DelegatorImpl as the client-facing delegator and no local delegator.
 * Each create runs the same bracket: onBeforeCreate, createEJBObject to get an instance container
 * holding a new ShoppingCartEJB bean, marshalling of any arguments, invokeCreate, and
 * onAfterCreate in a finally block. A CreateException is reported through onAppException and
 * rethrown, while any other Throwable goes to onNonAppException. After the bracket the container's
 * remote view is returned to the client.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.EjbUtils;
import com.hp.mwlabs.j2ee.containers.ejb.StatefulSessionEjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;

public class ShoppingCartEJBStatefulHome_Impl extends StatefulSessionEjbHome {

	/**
	 * Shared by every instance of this home; each failure in create is logged here as a warning
	 * before the hooks see it.
	 */
	protected static Logger m_logger = EjbGenerationLogger.getLogger();

	public ShoppingCartEJBStatefulHome_Impl() throws RemoteException {
		super.m_delegator = new ShoppingCartEJBStatefulHome_DelegatorImpl(this);
		super.m_localDelegator = null;
	}

	public ShoppingCart create(HashMap newCart) throws CreateException,
			RemoteException {
		// Fixed to false, so the HashMap is marshalled with the flag true, the same value the
		// remote delegator's calls produce in the instance container.
		boolean isClassLocal = false;
		ShoppingCartEJBStatefulInstanceContainer_Impl container = null;
		String signature = "create";
		// The signature and type names tell the hooks and invokeCreate which create is meant, so
		// they must match the parameters array built below.
		java.lang.String[] paramTypes = { "java.util.HashMap" };
		try {
			super.onBeforeCreate(signature, paramTypes);
			int paramInx = 0;
			container = (ShoppingCartEJBStatefulInstanceContainer_Impl) super
					.createEJBObject(
							"com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartEJB",
							"com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartEJBStatefulInstanceContainer_Impl");
			ShoppingCartEJB bean = (ShoppingCartEJB) container.getEJBBean();
			Object[] parameters = new Object[1];
			// paramInx counts up from zero, putting the marshalled map in slot 0 of the
			// one-element array.
			EjbUtils
					.setObjectArrayItem(
							parameters,
							paramInx++,
							EjbMarshaller.get(newCart, !isClassLocal, super
									.getEjbClassLoader()));
			super.invokeCreate(signature, paramTypes, parameters,
					3, container, bean);
		} catch (javax.ejb.CreateException ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onAppException(ex, container);
			throw ex;
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, container, signature, paramTypes,
					3);
		} finally {
			// Runs on success and on failure alike, with container still null if createEJBObject
			// itself threw.
			super.onAfterCreate(signature, paramTypes, container);
		}
		return (ShoppingCart) container.getRemoteForClient();
	}

	public ShoppingCart create() throws CreateException, RemoteException {
		ShoppingCartEJBStatefulInstanceContainer_Impl container = null;
		String signature = "create";
		java.lang.String[] paramTypes = new java.lang.String[0];
		try {
			super.onBeforeCreate(signature, paramTypes);
			container = (ShoppingCartEJBStatefulInstanceContainer_Impl) super
					.createEJBObject(
							"com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartEJB",
							"com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartEJBStatefulInstanceContainer_Impl");
			ShoppingCartEJB bean = (ShoppingCartEJB) container.getEJBBean();
			// The no-argument create passes an empty parameter array matching its empty type list.
			Object[] parameters = new Object[0];
			super.invokeCreate(signature, paramTypes, parameters,
					3, container, bean);
		} catch (javax.ejb.CreateException ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onAppException(ex, container);
			throw ex;
		} catch (Throwable ex) {
			m_logger.warn("exceptionRaised", ex.getMessage());
			super.onNonAppException(ex, container, signature, paramTypes,
					3);
		} finally {
			super.onAfterCreate(signature, paramTypes, container);
		}
		return (ShoppingCart) container.getRemoteForClient();
	}
}
