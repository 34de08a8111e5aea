/*
 * Checks the cart's add, update, delete and empty rules and its details through remote carts from
 * ShoppingCartHome. Each test creates its own carts, so no state passes between tests; contents
 * reduces a cart to item id and quantity.
 */
package com.sun.j2ee.blueprints.shoppingcart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCart;
import com.sun.j2ee.blueprints.shoppingcart.cart.ejb.ShoppingCartHome;
import com.sun.j2ee.blueprints.shoppingcart.cart.model.ShoppingCartModel;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The shopping cart's jobs, called over IIOP through ShoppingCartHome and ShoppingCart.
 */
class ShoppingCartTest {

    private static ShoppingCartHome home;

    @BeforeAll
    static void lookUpHome() throws Exception {
        home = RemoteClient.lookup("ShoppingCartHome", ShoppingCartHome.class);
    }

    /**
     * Item id to quantity, in the cart's order.
     */
    private static Map<String, Integer> contents(ShoppingCart cart) throws Exception {
        ShoppingCartModel model = cart.getDetails(Locale.US);
        // Map equality ignores order, so assertions against Map.of compare contents only.
        Map<String, Integer> contents = new HashMap<>();
        for (Item item : model.getItems()) {
            contents.put(item.getId(), model.getQuantity(item.getId()));
        }
        return contents;
    }

    @Test
    void aCartOpensEmptyOrFromAMap() throws Exception {
        assertTrue(home.create().getDetails(Locale.US).getItems().isEmpty());
        // The initial map is a HashMap, the type the bean's create method takes.
        HashMap<String, Integer> initial = new HashMap<>(Map.of("EST-1", 2));
        ShoppingCart cart = home.create(initial);
        cart.addItem("EST-1");
        // Create seeds 2, and one more add merges to 3.
        assertEquals(Map.of("EST-1", 3), contents(cart));
        // A second cart from the same map still holds 2, so the first cart's change did not reach
        // it.
        assertEquals(Map.of("EST-1", 2), contents(home.create(initial)));
    }

    @Test
    void additionsQuantityChangesDeletionsAndEmpty() throws Exception {
        ShoppingCart cart = home.create();
        cart.addItem("EST-1");
        // Repeated adds sum: two single adds give 2.
        cart.addItem("EST-1");
        cart.addItem("EST-2", 4);
        cart.addItem("EST-3", 1);
        assertEquals(Map.of("EST-1", 2, "EST-2", 4, "EST-3", 1), contents(cart));
        // Update replaces the quantity rather than adding to it.
        cart.updateItemQty("EST-2", 7);
        cart.deleteItem("EST-1");
        assertEquals(Map.of("EST-2", 7, "EST-3", 1), contents(cart));
        cart.empty();
        assertEquals(Map.of(), contents(cart));
    }

    @Test
    void detailsGiveEachItemInTheLocaleAndTheTotal() throws Exception {
        ShoppingCart cart = home.create();
        cart.addItem("EST-3", 2);
        cart.addItem("EST-1");
        // Items come in the order first added, EST-3 then EST-1, with their German names.
        ShoppingCartModel model = cart.getDetails(Locale.GERMANY);
        List<String> names = new ArrayList<>();
        for (Item item : model.getItems()) {
            names.add(item.getName() + " " + model.getQuantity(item.getId()) + " " + item.getUnitPrice());
        }
        assertEquals(List.of("Gefleckter Koi 2 18.5", "Großer Kaiserfisch 1 16.5"), names);
        // The total is each unit price times its quantity: 37.00 + 16.50 = 53.50.
        assertEquals(2 * 18.50 + 16.50, model.getTotal());
    }

    @Test
    void anItemTheCatalogDoesNotHoldIsLeftOutOfTheDetails() throws Exception {
        ShoppingCart cart = home.create();
        cart.addItem("EST-6");
        // The unknown id is dropped from the items, and since the total walks only the items, its
        // quantity of 3 adds nothing: 28.50 is EST-6's price once.
        cart.addItem("NO-SUCH-ITEM", 3);
        ShoppingCartModel model = cart.getDetails(Locale.US);
        assertEquals(1, model.getItems().size());
        assertEquals(28.50, model.getTotal());
    }
}
