/*
 * Answers catalog queries from one static Properties table read from catalog.properties when the
 * class is initialized. Lists are comma-separated ids under keys such as categories,
 * CATEGORY.products and PRODUCT.items, and an item exists when ITEM.price is present. Each lookup
 * builds a fresh Category, Product or Item, with its text chosen by locale fallback in text. Each
 * list query cuts its id list with chunk and maps every id through the matching single lookup.
 * Instances keep no state of their own, so the session callbacks do nothing.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.function.Function;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The stateless catalog bean: categories, their products and the products' items, read once from
 * catalog.properties, with the text in the caller's locale.
 */
public class CatalogEJB implements SessionBean {

    /**
     * Loaded once per class loader; a failure here surfaces as ExceptionInInitializerError on
     * first use of the class.
     */
    private static final Properties data = load();
    /**
     * Used only for its list of candidate locales; no bundle is ever loaded through it.
     */
    private static final ResourceBundle.Control fallback =
            ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

    public void ejbCreate() {
    }

    public Item getItem(String itemId, Locale locale) {
        // The price key alone decides whether the item exists, so an id such as a category id
        // gives null.
        if (!data.containsKey(itemId + ".price")) {
            return null;
        }
        String productId = null;
        // There is no break, so if several products list the item, the last one in category order
        // wins; if none does, productId stays null.
        for (String product : products()) {
            if (ids(product + ".items").contains(itemId)) {
                productId = product;
            }
        }
        return new Item(itemId, productId, text(itemId + ".name", locale),
                Double.parseDouble(data.getProperty(itemId + ".price")));
    }

    public Product getProduct(String productId, Locale locale) {
        return data.containsKey(productId + ".items") ? new Product(productId,
                text(productId + ".name", locale), text(productId + ".description", locale)) : null;
    }

    public ListChunk getItems(String productId, int startIndex, int count, Locale locale) {
        return chunk(ids(productId + ".items"), startIndex, count, id -> getItem(id, locale));
    }

    public ListChunk getProducts(String categoryId, int startIndex, int count, Locale locale) {
        return chunk(ids(categoryId + ".products"), startIndex, count, id -> getProduct(id, locale));
    }

    /**
     * The products whose name or description holds any of the keywords, ignoring case.
     */
    public ListChunk searchProducts(Collection keywords, int startIndex, int count, Locale locale) {
        // Every product of every category is searched before chunking, so totalCount is the number
        // of matches, not of products.
        List<Product> found = new ArrayList<>();
        for (String id : products()) {
            Product product = getProduct(id, locale);
            for (Object keyword : keywords) {
                if (holds(product.getName(), keyword) || holds(product.getDescription(), keyword)) {
                    found.add(product);
                    // Stopping at the first matching keyword adds each product at most once.
                    break;
                }
            }
        }
        return chunk(found, startIndex, count, product -> product);
    }

    public ListChunk getCategories(int index, int count, Locale locale) {
        return chunk(ids("categories"), index, count, id -> getCategory(id, locale));
    }

    public Category getCategory(String id, Locale locale) {
        return data.containsKey(id + ".products") ? new Category(id,
                text(id + ".name", locale), text(id + ".description", locale)) : null;
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    /**
     * At most count elements from the 0-based index on; past the end, none.
     */
    private static <T> ListChunk chunk(List<T> all, int start, int count, Function<T, ?> element) {
        // Clamping start to the size makes a chunk past the end empty: size 3, start 7, count 2
        // gives subList(3, 3), while start 2, count 2 gives subList(2, 3), one element.
        int from = Math.min(start, all.size());
        List<Object> elements = new ArrayList<>();
        for (T each : all.subList(from, from + Math.min(count, all.size() - from))) {
            elements.add(element.apply(each));
        }
        // totalCount is always the whole list's size, whatever slice was taken.
        return new ListChunk(elements, all.size());
    }

    private static List<String> ids(String key) {
        String ids = data.getProperty(key);
        // A missing key gives an empty list; split does not trim, so spaces around commas stay
        // part of the ids.
        return ids == null ? List.of() : Arrays.asList(ids.split(","));
    }

    private static List<String> products() {
        List<String> products = new ArrayList<>();
        for (String category : ids("categories")) {
            // A product listed under two categories appears twice.
            products.addAll(ids(category + ".products"));
        }
        return products;
    }

    private static boolean holds(String text, Object keyword) {
        // Locale.ROOT keeps case folding free of the default locale's rules.
        return text.toLowerCase(Locale.ROOT).contains(keyword.toString().toLowerCase(Locale.ROOT));
    }

    /**
     * The text of the key in the locale, falling back as the JDK's resource bundles do: KEY.de_DE,
     * then KEY.de, then KEY.
     */
    private static String text(String key, Locale locale) {
        // ROOT maps to the bare key and other candidates append their toString, so Locale.GERMAN
        // tries KEY.de and then KEY; null if neither is present.
        for (Locale candidate : fallback.getCandidateLocales("", locale)) {
            String text = data.getProperty(candidate.equals(Locale.ROOT) ? key : key + "." + candidate);
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static Properties load() {
        Properties data = new Properties();
        try (Reader in = new InputStreamReader(
                CatalogEJB.class.getResourceAsStream("catalog.properties"), StandardCharsets.UTF_8)) {
            // Reading through a UTF-8 Reader lets the file hold text such as German umlauts
            // without escapes.
            data.load(in);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return data;
    }
}
