/*
 * Dagger provider for the constant true from KeyModule.provide(). It has no dependencies, so one
 * shared instance serves all callers.
 */
package tr.com.sytavex.grooz.browser.core.presentation.viewmodel;

import dagger.internal.Provider;

public final class BrowserSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BrowserSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BrowserSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating the singleton until create() first touches it. JVM class
     * initialization makes that creation happen exactly once.
     */
    static final BrowserSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowserSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
