/*
 * Routes two fragment-level clicks by selector. Selector 0 calls HistoryFragment.onDeleteAllClick,
 * and any other value calls onFilterClick, each with the fragment and the clicked view.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import android.view.View;

public final class HistoryFragmentClickListener implements View.OnClickListener {
  public final int selector;
  public final HistoryFragment fragment;

  public HistoryFragmentClickListener(HistoryFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    switch (this.selector) {
      case 0:
        HistoryFragment.onDeleteAllClick(this.fragment, it);
        break;
      default:
        HistoryFragment.onFilterClick(this.fragment, it);
        break;
    }
  }
}
