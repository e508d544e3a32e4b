/*
 * Holds two module classes for BrowserSearchViewModel, neither of which can be instantiated.
 * BindsModule declares binding it as a ViewModel, and KeyModule.provide() always returns true.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BrowserSearchViewModel_HiltModules {
  private BrowserSearchViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BrowserSearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
