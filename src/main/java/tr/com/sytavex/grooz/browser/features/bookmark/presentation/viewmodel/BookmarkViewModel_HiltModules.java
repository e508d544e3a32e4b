/*
 * Holds the Hilt module pair for BookmarkViewModel. BindsModule binds the view model as a
 * ViewModel, and KeyModule's provide always returns true.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BookmarkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
