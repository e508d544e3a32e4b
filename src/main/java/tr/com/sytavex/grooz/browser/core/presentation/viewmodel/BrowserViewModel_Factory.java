/*
 * Dagger provider for BrowserViewModel, which takes no dependencies. create() returns one shared
 * factory, while every get() constructs a new view model.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import dagger.internal.Provider;

public final class BrowserViewModel_Factory implements Provider {
  @Override
  public BrowserViewModel get() {
    return newInstance();
  }

  public static BrowserViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserViewModel newInstance() {
    return new BrowserViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, on first access to the holder class.
     */
    static final BrowserViewModel_Factory INSTANCE = new BrowserViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
