/*
 * Holds two nested holders tied to BigFilesViewModel; neither the outer class nor either nested
 * class can be instantiated from outside, since every constructor is private.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BigFilesViewModel_HiltModules {
  private BigFilesViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(BigFilesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
