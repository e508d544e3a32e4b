package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import Wh.d_2;

/**
 * Needs no dependencies, so one shared factory is enough. Each get() still builds a new
 * BrowserViewModel.
 */
public final class BrowserViewModel_Factory implements d_2 {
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
    static final BrowserViewModel_Factory INSTANCE = new BrowserViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
