package tr.com.sytavex.grooz.browser.features.bookmark.presentation.fragment;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
