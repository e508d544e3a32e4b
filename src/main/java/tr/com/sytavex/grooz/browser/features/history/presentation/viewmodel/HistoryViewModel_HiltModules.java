/*
 * Holds two module shells for HistoryViewModel: BindsModule declares binding it as a ViewModel,
 * and KeyModule.provide always returns true.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
