/*
 * Checks the catalog end to end through a remote Catalog created from the CatalogHome that
 * RemoteClient looks up; that lookup also starts the server in this JVM on first use. The
 * expectations rest on the ids, text and prices in catalog.properties. The ids helper turns any
 * chunk into the ids of its elements, so the tests compare plain lists.
 */
package com.sun.j2ee.blueprints.shoppingcart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.Catalog;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb.CatalogHome;
import com.sun.j2ee.blueprints.shoppingcart.catalog.ejb._Catalog_Stub;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * The catalog's jobs, called over IIOP through CatalogHome and Catalog.
 */
class CatalogTest {

    /**
     * One remote catalog, created once and shared by every test, since the bean keeps no state
     * between calls.
     */
    private static Catalog catalog;

    @BeforeAll
    static void openCatalog() throws Exception {
        catalog = RemoteClient.lookup("CatalogHome", CatalogHome.class).create();
    }

    private static List<String> ids(ListChunk chunk) {
        List<String> ids = new ArrayList<>();
        for (Object element : chunk.getElements()) {
            // An element that is neither a Category nor a Product is cast to Item.
            ids.add(element instanceof Category ? ((Category) element).getId()
                    : element instanceof Product ? ((Product) element).getId() : ((Item) element).getId());
        }
        return ids;
    }

    @Test
    void createGivesTheProjectsCatalogStub() {
        assertEquals(_Catalog_Stub.class, catalog.getClass());
    }

    @Test
    void categoriesComeInChunks() throws Exception {
        ListChunk first = catalog.getCategories(0, 2, Locale.US);
        assertEquals(List.of("FISH", "DOGS"), ids(first));
        assertEquals(3, first.getTotalCount());
        // Index 2 with count 2 is clipped to the one category left.
        assertEquals(List.of("BIRDS"), ids(catalog.getCategories(2, 2, Locale.US)));
        Category dogs = catalog.getCategory("DOGS", Locale.US);
        assertEquals("Dogs", dogs.getName());
        assertEquals("Friendly dogs for the family", dogs.getDescription());
    }

    @Test
    void productsOfACategoryComeInChunks() throws Exception {
        // Start 1 with count 5 over two products gives only the second.
        ListChunk chunk = catalog.getProducts("FISH", 1, 5, Locale.US);
        assertEquals(List.of("FI-FW-01"), ids(chunk));
        assertEquals(2, chunk.getTotalCount());
        assertEquals("Poodle", catalog.getProduct("K9-PO-02", Locale.US).getName());
    }

    @Test
    void itemsOfAProductComeInChunks() throws Exception {
        ListChunk chunk = catalog.getItems("FI-SW-01", 0, 1, Locale.US);
        assertEquals(List.of("EST-1"), ids(chunk));
        assertEquals(2, chunk.getTotalCount());
        Item item = catalog.getItem("EST-2", Locale.US);
        assertEquals("Small Angelfish", item.getName());
        assertEquals("FI-SW-01", item.getProductId());
        // An exact double compare works here because the price is parsed straight from the file's
        // text.
        assertEquals(12.00, item.getUnitPrice());
    }

    @Test
    void searchFindsAnyKeywordInNameOrDescriptionIgnoringCase() throws Exception {
        // The keywords are in the opposite case from the text; either one matching a name or a
        // description is enough.
        ArrayList<String> keywords = new ArrayList<>(List.of("KOI", "france"));
        ListChunk all = catalog.searchProducts(keywords, 0, 10, Locale.US);
        // Matches come back in category-then-product order.
        assertEquals(List.of("FI-FW-01", "K9-PO-02"), ids(all));
        ListChunk second = catalog.searchProducts(keywords, 1, 1, Locale.US);
        assertEquals(List.of("K9-PO-02"), ids(second));
        // totalCount counts all matches, not just the one returned.
        assertEquals(2, second.getTotalCount());
    }

    @Test
    void theCallersLocalePicksTheText() throws Exception {
        assertEquals("Hunde", catalog.getCategory("DOGS", Locale.GERMAN).getName());
        // Expects German text for de_AT, reached through the fallback from de_AT to de.
        assertEquals("Großer Kaiserfisch", catalog.getItem("EST-1", new Locale("de", "AT")).getName());
        // Expects the English text for France, where the fallback ends at the bare key.
        assertEquals("Salt water fish from Australia",
                catalog.getProduct("FI-SW-01", Locale.FRANCE).getDescription());
        // Search compares against the text in the caller's locale, so a German keyword finds the
        // product.
        assertEquals(List.of("FI-SW-01"),
                ids(catalog.searchProducts(new ArrayList<>(List.of("kaiser")), 0, 5, Locale.GERMAN)));
    }

    @Test
    void unknownIdsGiveNullAndChunksPastTheEndAreEmpty() throws Exception {
        assertNull(catalog.getCategory("NONE", Locale.US));
        assertNull(catalog.getProduct("NONE", Locale.US));
        // FISH is a category id, so without a FISH.price key it is no item.
        assertNull(catalog.getItem("FISH", Locale.US));
        // Past the end there are no elements, yet the total is still the full 3.
        ListChunk past = catalog.getCategories(7, 2, Locale.US);
        assertTrue(past.getElements().isEmpty());
        assertEquals(3, past.getTotalCount());
        // An unknown product has no item list, so the total is 0.
        assertEquals(0, catalog.getItems("NONE", 0, 2, Locale.US).getTotalCount());
    }

    @Test
    void aRequestTheSkeletonCannotReadFailsWithItsRealCause() {
        // getCategory sent with a number for the id, as a client built against another Catalog would
        ObjectImpl stub = (ObjectImpl) catalog;
        // A raw request bypasses the stub's typed method, so an argument of the wrong type can be
        // sent.
        OutputStream out = (OutputStream) stub._request("getCategory", true);
        out.write_value(Integer.valueOf(7));
        out.write_value(Locale.US);
        // The server's cast fails, and the client sees an UnknownException whose originalEx keeps
        // the server's ClassCastException message.
        UnknownException failure = assertThrows(UnknownException.class, () -> stub._invoke(out));
        assertTrue(failure.originalEx.getMessage().startsWith("class java.lang.Integer cannot be cast"));
    }
}
