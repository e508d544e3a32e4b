/*
 * Provider that yields true by delegating to the key module's provide method. Its create method
 * hands back one shared instance.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel;

import dagger.internal.Provider;

public final class CompressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static CompressViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return CompressViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CompressViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return CompressViewModel_HiltModules_KeyModule_ProvideFactory.provide();
    }

    public static final class InstanceHolder {
        /**
         * The shared instance sits in a nested holder, so it is built on first use of create and
         * constructed once through JVM class initialization.
         */
        static final CompressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompressViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

}
