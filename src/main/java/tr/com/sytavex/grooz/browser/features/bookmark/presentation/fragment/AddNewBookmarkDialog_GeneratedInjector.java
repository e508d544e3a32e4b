package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment;

/**
 * Whatever generatedComponent() returns must implement this, or inject() fails its cast.
 */
public interface AddNewBookmarkDialog_GeneratedInjector {
  void injectAddNewBookmarkDialog(AddNewBookmarkDialog addNewBookmarkDialog);
}
