/*
 * Remote home that clients use to get a new shopping cart, either with no arguments or with a
 * HashMap handed to the bean's create.
 */
package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ShoppingCartHome extends EJBHome {
	public ShoppingCart create(HashMap newCart) throws RemoteException,
			CreateException;

	public ShoppingCart create() throws RemoteException, CreateException;

}
