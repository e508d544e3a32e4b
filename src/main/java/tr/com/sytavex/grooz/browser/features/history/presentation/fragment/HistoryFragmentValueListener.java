/*
 * Kotlin Function1 callback whose selector picks the handler. With 0 the argument is taken as a
 * search query String. Any other value unboxes a Boolean selection-mode flag. The HistoryFragment
 * handler's return value is passed back.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import kotlin.jvm.functions.Function1;

public final class HistoryFragmentValueListener implements Function1 {
  public final int selector;
  public final HistoryFragment fragment;

  public HistoryFragmentValueListener(HistoryFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.selector) {
      case 0:
        String it = (String) obj;
        return HistoryFragment.onSearchQueryChanged(this.fragment, it);
      default:
        // A null argument here throws NullPointerException when it is unboxed.
        boolean isSelectedMode = ((Boolean) obj).booleanValue();
        return HistoryFragment.onSelectionChanged(this.fragment, isSelectedMode);
    }
  }
}
