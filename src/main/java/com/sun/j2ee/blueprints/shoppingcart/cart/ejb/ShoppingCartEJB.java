package com.sun.j2ee.blueprints.shoppingcart.cart.ejb;

import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogEJB;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The stateful cart bean: item ids with their quantities, in the order they were first added.
 */
public class ShoppingCartEJB implements SessionBean {

    /**
     * A LinkedHashMap keeps the order in which ids were first added, and later merges or puts do
     * not move an id.
     */
    private LinkedHashMap<String, Integer> cart;

    public void ejbCreate() {
        cart = new LinkedHashMap<>();
    }

    /**
     * The entries are copied, so later changes to newCart do not reach the cart. They take
     * newCart's iteration order.
     */
    public void ejbCreate(HashMap newCart) {
        cart = new LinkedHashMap<>(newCart);
    }

    public void empty() {
        cart.clear();
    }

    public void addItem(String item) {
        addItem(item, 1);
    }

    public void addItem(String item, int nbr) {
        // An absent id gets nbr and a held one gets the sum: EST-1 held at 2 plus 1 gives 3. Zero
        // and negative amounts are stored as they are.
        cart.merge(item, nbr, Integer::sum);
    }

    public void deleteItem(String item) {
        cart.remove(item);
    }

    public void updateItemQty(String item, int i) {
        // This replaces the quantity rather than adding to it. An id not yet held is appended at
        // the end of the order.
        cart.put(item, i);
    }

    /**
     * The items are read from the catalog in the locale; an id that the catalog does not hold is
     * left out.
     */
    public ShoppingCartModel getDetails(Locale locale) {
        // The catalog's data is static, so a new instance made here, outside the container, reads
        // the same catalog.
        CatalogEJB catalog = new CatalogEJB();
        List<Item> items = new ArrayList<>();
        for (String id : cart.keySet()) {
            Item item = catalog.getItem(id, locale);
            if (item != null) {
                items.add(item);
            }
        }
        // The model gets every quantity, including those of ids left out of the items.
        return new ShoppingCartModel(items, cart);
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
