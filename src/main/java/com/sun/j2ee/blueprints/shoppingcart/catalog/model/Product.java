/*
 * Holds a product's id and the name and description that CatalogEJB resolved for one locale;
 * immutable and serializable, so remote calls return it by value. Text found for no candidate
 * locale is null.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.model;

import java.io.Serializable;

/**
 * A product of a category, with its text in one locale.
 */
public class Product implements Serializable {

    private final String id;
    private final String name;
    private final String description;

    public Product(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
