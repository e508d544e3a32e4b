/*
 * Exposes the KeyModule flag as a Provider: get boxes the boolean that KeyModule.provide returns,
 * which is always true.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel;

import dagger.internal.Provider;

public final class BigFilesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BigFilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BigFilesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, on first use of this class, so create always
   * returns the same shared factory.
   */
  public static final class InstanceHolder {
    static final BigFilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BigFilesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
