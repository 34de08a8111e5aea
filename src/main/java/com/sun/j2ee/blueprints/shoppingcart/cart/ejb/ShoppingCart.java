/*
 * Remote business interface of a shopping cart session object: clients empty it, add items with or
 * without a quantity, delete items, change quantities, and read its contents as a model for a
 * locale.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ShoppingCart extends EJBObject {

	void empty() throws RemoteException;

	void addItem(String item) throws RemoteException;

	void addItem(String item, int quantity) throws RemoteException;

	void deleteItem(String item) throws RemoteException;

	/**
	 * The contents come back as one model object, so a client reads them in a single remote call.
	 */
	ShoppingCartModel getDetails(java.util.Locale locale)
			throws RemoteException;

	void updateItemQty(String item, int quantity) throws RemoteException;
}
