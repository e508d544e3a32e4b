/*
 * Module pair for BrowserViewModel, neither class instantiable. BindsModule declares binding it as
 * a ViewModel, and KeyModule.provide() always returns true.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BrowserViewModel_HiltModules {
  private BrowserViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BrowserViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
