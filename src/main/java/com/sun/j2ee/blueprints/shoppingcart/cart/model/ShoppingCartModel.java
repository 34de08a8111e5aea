package com.sun.j2ee.blueprints.shoppingcart.cart.model;

import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The details of a cart in one locale: each item with its catalog data and its quantity, and the
 * cart's total.
 */
public class ShoppingCartModel implements Serializable {

    private final ArrayList<Item> items;
    private final HashMap<String, Integer> quantities;

    public ShoppingCartModel(List<Item> items, Map<String, Integer> quantities) {
        // Both collections are copied, so the model does not follow later changes to the cart.
        this.items = new ArrayList<>(items);
        this.quantities = new HashMap<>(quantities);
    }

    public List<Item> getItems() {
        return items;
    }

    public int getQuantity(String itemId) {
        // An id the model holds no quantity for throws NullPointerException when the value is
        // unboxed.
        return quantities.get(itemId);
    }

    public double getTotal() {
        double total = 0;
        for (Item item : items) {
            // Only listed items count, so ids the catalog lacks add nothing: 2 × 18.50 + 16.50 =
            // 53.5.
            total += item.getUnitPrice() * getQuantity(item.getId());
        }
        return total;
    }
}
