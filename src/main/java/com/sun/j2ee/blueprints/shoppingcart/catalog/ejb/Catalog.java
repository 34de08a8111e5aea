package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.util.Collection;
import java.util.Locale;

/**
 *
 * This is the Remote Interface for the Session Bean.
 *
 */
public interface Catalog extends  javax.ejb.EJBObject {

/**
 *
 * <code>getItem</code>
 *
 *   This method returns an Item Model object given an item id and an
 * associated locale. The locale indicates the calling pages locale. This
 * is used for internationalization of the data.
 *
 * @param itemId - a string containing an item ID.
 * @param locale - The current calling Page's locale - a Locale object.
 * @return a concrete Item model object.
 * @exception java.rmi.RemoteException
 */
    public Item getItem(String itemId, Locale locale)
        throws java.rmi.RemoteException;



/**
 *
 * <code>getProduct</code> method returns the product detail
 * for a given product Id.
 *
 * @param productID
 * @param locale
 * @return A concrete product model object.
 * @exception java.rmi.RemoteException
 */
    public Product getProduct(String productID, Locale locale)
        throws java.rmi.RemoteException;



/**
 *
 * <code>getItems</code> method returns a ListChunk of items based on
 * a product ID, a startIndex of the items in the Product object,
 * a count value indicating how many items to return, and the current locale.
 *
 *
 * @param productID
 * @param startIndex - the starting index of the items.
 * @param count - the number to return.
 * @param locale - the current caller's locale.
 * @return a ListChunk containing a collection of Items.
 * @exception java.rmi.RemoteException
 */
    public ListChunk getItems(String productID,
                              int startIndex,
                              int count,
                              Locale locale) throws java.rmi.RemoteException;



/**
 *
 * <code>getProducts</code> method returns a ListChunk originating from a
 * category Id, a startIndex value indicating the product in the category to
 * start from, a count value indicating how many of the Product Objects to
 * return and a locale the caller is in.
 *
 * @param categoryID
 * @param startIndex
 * @param count
 * @param locale
 * @return a ListChunk containing Products.
 * @exception java.rmi.RemoteException
 */
    public ListChunk getProducts(String categoryID,
                               int startIndex,
                               int count,
                               Locale locale)
         throws java.rmi.RemoteException;



/**
 *
 * <code>searchProducts</code> takes a collection of queries (query objects)
 * used to search the products. The startIndex and the count are used to
 * chunk the number of products returned. The locale is the caller's locale.
 *
 * @param queryPredicates
 * @param startIndex
 * @param count
 * @param locale
 * @return a ListChunk containing the matching Products.
 * @exception java.rmi.RemoteException
 */
    public ListChunk searchProducts(Collection queryPredicates,
                                    int startIndex,
                                    int count, Locale locale)
              throws java.rmi.RemoteException;



/**
 * <code>getCategories</code> returns a ListChunk of categories starting at
 * the given index, holding at most count entries, for the caller's locale.
 *
 * @param index
 * @param count
 * @param locale
 * @return a ListChunk containing Categories.
 * @exception java.rmi.RemoteException
 */
    public ListChunk getCategories(int index, int count, Locale locale)
           throws java.rmi.RemoteException;

/**
 * <code>getCategory</code> returns a Category Model object given a Category ID
 * and the current calling Page's Locale.
 * The calling Page's locale is used to determine the language that
 * the method should be run in for i18n.
 *
 * @param ID
 * @param locale
 * @return a concrete Category model object.
 * @exception java.rmi.RemoteException
 */
    public Category getCategory(String ID, Locale locale)
           throws java.rmi.RemoteException;
}
