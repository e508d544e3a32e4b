/*
 * Keeps the BookmarkViewModel type referenced through a static field and stores its fully
 * qualified class name as a string key.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel;

public final class BookmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BookmarkViewModel keepFieldType;

  public static String lazyClassKeyName = "tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel";
}
