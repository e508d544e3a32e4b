/*
 * Groups two nested classes tied to CompressViewModel: an abstract binding of it as a ViewModel,
 * and a key class whose provide method returns true. Private constructors block instantiation of
 * all three.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CompressViewModel_HiltModules {
    private CompressViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(CompressViewModel compressViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
