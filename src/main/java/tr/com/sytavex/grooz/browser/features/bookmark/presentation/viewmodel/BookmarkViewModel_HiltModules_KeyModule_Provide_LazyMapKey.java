/*
 * Pairs a static field of type BookmarkViewModel with that class's fully qualified name, kept as a
 * string key for the KeyModule provide binding.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel;

public final class BookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookmarkViewModel keepFieldType;

  public static String lazyClassKeyName = "tr.com.sytavex.grooz.browser.features.bookmark.presentation.viewmodel.BookmarkViewModel";
}
