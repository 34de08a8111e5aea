package com.sun.j2ee.blueprints.shoppingcart.catalog.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chunk cut from a longer list: its elements in order, and the size of the whole list.
 */
public class ListChunk implements Serializable {

    /**
     * The constructor copies the elements. totalCount is the size of the whole list, not the
     * number of elements held.
     */
    private final ArrayList elements;
    private final int totalCount;

    public ListChunk(List elements, int totalCount) {
        this.elements = new ArrayList(elements);
        this.totalCount = totalCount;
    }

    public List getElements() {
        return elements;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
