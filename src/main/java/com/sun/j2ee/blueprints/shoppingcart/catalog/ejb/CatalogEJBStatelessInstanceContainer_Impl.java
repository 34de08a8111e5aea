/*
 * Runs each catalog business call on a stateless bean instance and wraps it in container hooks.
 * Every business method follows one pattern: onBeforeMethod hands back the bean for the named
 * method and signature, each argument passes through EjbMarshaller, the CatalogEJB method runs,
 * and onAfterMethod closes the call in a finally block. Any Throwable is logged and handed to
 * onNonAppException with the same name, signature and mode. The result is marshalled again with
 * the home's class loader before it is returned, and the isLocal flag selects between local and
 * remote handling throughout.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.containers.ejb.EjbMarshaller;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.CreateException;

public class CatalogEJBStatelessInstanceContainer_Impl
     extends com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbBean
 {
     /**
      * Shared by all instances of this class, and used here only to record the message of a failed
      * call before the container handles it.
      */
     protected static Logger m_logger = EjbGenerationLogger.getLogger();

     /**
      * Defers to the base class and then reports success; a CreateException from the base class
      * propagates unchanged.
      */
     public boolean onAfterCreate(String message)
            throws CreateException
     {
        super.onAfterCreate(message);
        return true;
     }

     /**
      * Template for the six methods below, which differ only in method name, signature array and
      * bean method. Returns the marshalled null when the bean call fails and onNonAppException
      * returns normally instead of throwing.
      */
     public Item _hpmw_getItem( String itemId, Locale locale, boolean isLocal)
            throws RemoteException
    {

       String _hp_method = "getItem";
       // For example, isLocal true gives mode 2 and a marshal flag of false, while isLocal false
       // gives mode 1 and a flag of true.
       int _hp_mode = isLocal ? 2 : 1;
        Item _hp_this_ret = null;
        try
        {
            // The bean instance comes from onBeforeMethod, so that call must come first; the
            // type-name array must match the CatalogEJB parameter list, and the same array is
            // given to onNonAppException and onAfterMethod.
            CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);

            // Each argument goes through EjbMarshaller with !isLocal and this container's class
            // loader, so the flag is true exactly for remote calls.
            _hp_this_ret = _hp_bean.getItem((java.lang.String) EjbMarshaller.get( itemId, !isLocal, getEjbClassLoader()),
                                            (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
        }
        catch(Throwable _hp_t)
        {
            // Catching Throwable covers failures in onBeforeMethod as well as in the bean; only
            // the message is logged, and the original Throwable goes on to onNonAppException.
            m_logger.warn("exceptionRaised", _hp_t.getMessage());
           onNonAppException( _hp_t, _hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
        }
        finally
        {
           // Runs on the success path and after a failure alike, so the container sees the end of
           // the call even when onBeforeMethod itself failed.
           onAfterMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
        }
        // Uses the home's class loader, not the getEjbClassLoader of this container that the
        // arguments used.
        return (Item)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * Forwards paging by start index and count unchanged to CatalogEJB.getItems; the four-entry
     * signature array lists them as int in call order.
     */
    public ListChunk _hpmw_getItems( String productId, int startIndex, int count, Locale locale, boolean isLocal)
           throws RemoteException
   {
      String _hp_method = "getItems";
      int _hp_mode = isLocal ? 2 : 1;
       ListChunk _hp_this_ret = null;
       try
       {
           CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);

           // The int arguments use an EjbMarshaller.get overload whose result needs no cast,
           // unlike the String and Locale arguments.
           _hp_this_ret = _hp_bean.getItems((java.lang.String) EjbMarshaller.get( productId, !isLocal, getEjbClassLoader()),
                                            EjbMarshaller.get( startIndex, !isLocal, getEjbClassLoader()),
                                            EjbMarshaller.get( count, !isLocal, getEjbClassLoader()),
                                            (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
       }
       catch(Throwable _hp_t)
       {
           m_logger.warn("exceptionRaised", _hp_t.getMessage());
          onNonAppException( _hp_t, _hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);
       }
       finally
       {
          onAfterMethod(_hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);
       }
       return (ListChunk)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * Same flow as the getItem wrapper, with getProduct as the method name and the product id
     * passed on after marshalling.
     */
    public Product _hpmw_getProduct( String productId, Locale locale, boolean isLocal)
           throws RemoteException
   {
      String _hp_method = "getProduct";
      int _hp_mode = isLocal ? 2 : 1;
       Product _hp_this_ret = null;
       try
       {
           CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);

           _hp_this_ret = _hp_bean.getProduct((java.lang.String) EjbMarshaller.get( productId, !isLocal, getEjbClassLoader()),
                                              (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
       }
       catch(Throwable _hp_t)
       {
           m_logger.warn("exceptionRaised", _hp_t.getMessage());
          onNonAppException( _hp_t, _hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
       }
       finally
       {
          onAfterMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
       }
       return (Product)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * Has no id argument, so its signature array starts with the two int paging values.
     */
    public ListChunk _hpmw_getCategories( int startIndex, int count, Locale locale, boolean isLocal)
            throws RemoteException
    {
         String _hp_method = "getCategories";
         int _hp_mode = isLocal ? 2 : 1;
        ListChunk _hp_this_ret = null;
        try
        {
            CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"int", "int", "java.util.Locale"}, _hp_mode);

            _hp_this_ret = _hp_bean.getCategories(EjbMarshaller.get( startIndex, !isLocal, getEjbClassLoader()),
                                                  EjbMarshaller.get( count, !isLocal, getEjbClassLoader()),
                                                  (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
        }
        catch(Throwable _hp_t)
        {
            m_logger.warn("exceptionRaised", _hp_t.getMessage());
           onNonAppException( _hp_t, _hp_method, new String[]{"int", "int", "java.util.Locale"}, _hp_mode);
        }
        finally
        {
           onAfterMethod(_hp_method, new String[]{"int", "int", "java.util.Locale"}, _hp_mode);
        }
        return (ListChunk)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * Same flow as the getItem wrapper, looking up one category by id for the given locale.
     */
    public Category _hpmw_getCategory( String categoryId, Locale locale, boolean isLocal)
            throws RemoteException
    {
         String _hp_method = "getCategory";
         int _hp_mode = isLocal ? 2 : 1;
        Category _hp_this_ret = null;
        try
        {
            CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);

            _hp_this_ret = _hp_bean.getCategory((java.lang.String) EjbMarshaller.get( categoryId, !isLocal, getEjbClassLoader()),
                                             (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
        }
        catch(Throwable _hp_t)
        {
            m_logger.warn("exceptionRaised", _hp_t.getMessage());
           onNonAppException( _hp_t, _hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
        }
        finally
        {
           onAfterMethod(_hp_method, new String[]{"java.lang.String", "java.util.Locale"}, _hp_mode);
        }
        return (Category)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * Pages through the products of one category; startIndex and count reach the bean in the same
     * order as in the signature array.
     */
    public ListChunk _hpmw_getProducts( String categoryId, int startIndex, int count, Locale locale, boolean isLocal)
           throws RemoteException
   {
      String _hp_method = "getProducts";
      int _hp_mode = isLocal ? 2 : 1;
       ListChunk _hp_this_ret = null;
       try
       {
           CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);

           _hp_this_ret = _hp_bean.getProducts((java.lang.String) EjbMarshaller.get( categoryId, !isLocal, getEjbClassLoader()),
                                               EjbMarshaller.get( startIndex, !isLocal, getEjbClassLoader()),
                                               EjbMarshaller.get( count, !isLocal, getEjbClassLoader()),
                                               (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
       }
       catch(Throwable _hp_t)
       {
           m_logger.warn("exceptionRaised", _hp_t.getMessage());
          onNonAppException( _hp_t, _hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);
       }
       finally
       {
          onAfterMethod(_hp_method, new String[]{"java.lang.String", "int", "int", "java.util.Locale"}, _hp_mode);
       }
       return (ListChunk)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }


    /**
     * The keywords collection is named java.util.Collection in the signature array and cast back
     * after marshalling; its element types are not checked here.
     */
    public ListChunk _hpmw_searchProducts( Collection keywords, int startIndex, int count, Locale locale, boolean isLocal)
            throws RemoteException
    {
         String _hp_method = "searchProducts";
         int _hp_mode = isLocal ? 2 : 1;
        ListChunk _hp_this_ret = null;
        try
        {
            CatalogEJB _hp_bean = (CatalogEJB) onBeforeMethod(_hp_method, new String[]{"java.util.Collection", "int", "int", "java.util.Locale"}, _hp_mode);

            _hp_this_ret = _hp_bean.searchProducts((java.util.Collection) EjbMarshaller.get( keywords, !isLocal, getEjbClassLoader()),
                                                   EjbMarshaller.get( startIndex, !isLocal, getEjbClassLoader()),
                                                   EjbMarshaller.get( count, !isLocal, getEjbClassLoader()),
                                                   (java.util.Locale) EjbMarshaller.get( locale, !isLocal, getEjbClassLoader()));
        }
        catch(Throwable _hp_t)
        {
            m_logger.warn("exceptionRaised", _hp_t.getMessage());
           onNonAppException( _hp_t, _hp_method, new String[]{"java.util.Collection", "int", "int", "java.util.Locale"}, _hp_mode);
        }
        finally
        {
           onAfterMethod(_hp_method, new String[]{"java.util.Collection", "int", "int", "java.util.Locale"}, _hp_mode);
        }
        // A null result from a failed call is still passed to the marshaller before the cast to
        // ListChunk.
        return (ListChunk)EjbMarshaller.get( _hp_this_ret, !isLocal, m_home.getEjbClassLoader());
    }

}
