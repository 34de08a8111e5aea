package com.sun.j2ee.blueprints.shoppingcart.catalog.model;

import java.io.Serializable;

/**
 * An item of a product, the unit a cart holds, with its name in one locale.
 */
public class Item implements Serializable {

    /**
     * productId is null when no product lists the item, and name is null without text. The price
     * is a double.
     */
    private final String id;
    private final String productId;
    private final String name;
    private final double unitPrice;

    public Item(String id, String productId, String name, double unitPrice) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.unitPrice = unitPrice;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public double getUnitPrice() {
        return unitPrice;
    }
}
