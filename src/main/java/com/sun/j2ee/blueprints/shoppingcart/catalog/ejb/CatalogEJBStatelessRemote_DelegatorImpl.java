/*
 * Implements the Catalog remote interface and EJBObject methods by forwarding each call to a
 * container instance obtained from the shared m_home. Catalog lookups and paged listings call the
 * container's typed _hpmw_ methods directly. getEJBHome, getPrimaryKey, isIdentical, remove and
 * getHandle go through the home's reflective invokeContainerImplMethod, which takes a method name,
 * parameter type names and arguments. m_home is set by the constructor or by deserialization, and
 * every method dereferences it. Serialization writes the bean name and application in place of the
 * transient home, and reading them back looks the home up again.
 */
package com.sun.j2ee.blueprints.shoppingcart.catalog.ejb;

import com.hp.mw.common.util.logging.Logger;
import com.hp.mwlabs.j2ee.Application;
import com.hp.mwlabs.j2ee.containers.ejb.DeployedBeanRepository;
import com.hp.mwlabs.j2ee.containers.ejb.EjbNameProvider;
import com.hp.mwlabs.j2ee.containers.ejb.StatelessSessionEjbHome;
import com.hp.mwlabs.j2ee.containers.ejb.generation.EjbGenerationLogger;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Category;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Item;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.ListChunk;
import com.sun.j2ee.blueprints.shoppingcart.catalog.model.Product;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Locale;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Remote delegator for the stateless Catalog bean: each call borrows a pooled
 * container instance from the home and hands it back when the call is done.
 */
public class CatalogEJBStatelessRemote_DelegatorImpl
  implements Catalog, EjbNameProvider
{
  /**
   * Set only in writeObject, so it stays null on an instance that has never been serialized;
   * readObject uses it together with m_beanName as the lookup key.
   */
  private Application m_application;
  private String m_beanName;
  /**
   * Transient because the home is rebuilt on deserialization; every forwarding method assumes it
   * is non-null.
   */
  private transient StatelessSessionEjbHome m_home = null;
  protected static Logger m_logger = EjbGenerationLogger.getLogger();

  public CatalogEJBStatelessRemote_DelegatorImpl(StatelessSessionEjbHome home)
    throws RemoteException
  {
    this.m_home = home;
  }

  public Product getProduct(String productId, Locale locale)
    throws RemoteException
  {
    // The container is fetched and cast before the try, so if either step throws, the finally
    // block does not run and no container is handed back.
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return container._hpmw_getProduct(productId, locale, false);
    }
    finally
    {
      // Runs on both normal return and exception, so a failing lookup cannot keep the container
      // out of the pool.
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public Item getItem(String itemId, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return container._hpmw_getItem(itemId, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public EJBHome getEJBHome()
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // The empty String[] and Object[] select the no-argument getEJBHome on the container; the
      // untyped result is cast to EJBHome.
      return (EJBHome)this.m_home.invokeContainerImplMethod(container, "getEJBHome", new String[0], new Object[0], 1);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public Object getPrimaryKey()
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // Returned uncast because the interface declares Object.
      return this.m_home.invokeContainerImplMethod(container, "getPrimaryKey", new String[0], new Object[0], 1);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public boolean isIdentical(EJBObject object)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // The parameter type is named by its fully qualified class name, so the reflective call can
      // find the one-argument isIdentical; the boxed Boolean result is unwrapped, and a null
      // result would throw NullPointerException.
      return ((Boolean)this.m_home.invokeContainerImplMethod(container, "isIdentical", new String[] { "javax.ejb.EJBObject" }, new Object[] { object }, 1)).booleanValue();
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public void remove()
    throws RemoteException, RemoveException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // Any result of the invoked remove is discarded, since the interface method returns void.
      this.m_home.invokeContainerImplMethod(container, "remove", new String[0], new Object[0], 1);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public Handle getHandle()
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return (Handle)this.m_home.invokeContainerImplMethod(container, "getHandle", new String[0], new Object[0], 1);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public ListChunk getProducts(String categoryId, int startIndex, int count, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // startIndex, count and locale pass through unchanged, so any paging or range checking
      // happens inside the container.
      return container._hpmw_getProducts(categoryId, startIndex, count, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public ListChunk getCategories(int startIndex, int count, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return container._hpmw_getCategories(startIndex, count, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public Category getCategory(String categoryId, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return container._hpmw_getCategory(categoryId, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public ListChunk getItems(String productId, int startIndex, int count, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      return container._hpmw_getItems(productId, startIndex, count, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  public ListChunk searchProducts(Collection keywords, int startIndex, int count, Locale locale)
    throws RemoteException
  {
    CatalogEJBStatelessInstanceContainer_Impl container = (CatalogEJBStatelessInstanceContainer_Impl)this.m_home.getPooledContainerImplementation();
    try
    {
      // The keywords collection is passed as given, with no copying or null check here.
      return container._hpmw_searchProducts(keywords, startIndex, count, locale, false);
    }
    finally
    {
      this.m_home.returnPooledContainerImplementation(container);
    }
  }

  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    // Copied from the live home just before default serialization, because m_home itself is not
    // written; without these two fields readObject would have no way to find the home.
    this.m_beanName = this.m_home.getEjbName();
    this.m_application = this.m_home.getApplication();
    stream.defaultWriteObject();
  }

  // The home is transient, so it is looked up again by application and bean name.
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // The home is found by the application and bean name restored by defaultReadObject, so both
    // must be restored before this lookup.
    StatelessSessionEjbHome home = (StatelessSessionEjbHome)DeployedBeanRepository.getByEjbName(this.m_application, this.m_beanName);
    if (home == null) {
      // Aborting deserialization here prevents a deserialized object whose m_home is null, which
      // every other method would fail on.
      throw new ClassNotFoundException("Unable to reacquire home.");
    }
    this.m_home = home;
  }

  public String hpmw_getEjbName()
  {
    // Read from the live home rather than from m_beanName, which is only filled in during
    // serialization.
    return this.m_home.getEjbName();
  }
}
