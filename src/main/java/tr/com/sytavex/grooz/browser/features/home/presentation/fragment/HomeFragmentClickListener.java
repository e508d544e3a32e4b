/*
 * Maps an integer action to one of three static BrowserHomeFragment handlers; values other than 0
 * and 1 fall to onMenuClicked.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

import android.view.View;

// Routes a click to the BrowserHomeFragment handler selected by action
public final class HomeFragmentClickListener implements View.OnClickListener {
  public final BrowserHomeFragment fragment;

  public HomeFragmentClickListener(BrowserHomeFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Any unlisted action, for example 2, opens the menu handler.
      default: {
        BrowserHomeFragment.onMenuClicked(fragment, view);
        break;
      }
      case 0: {
        BrowserHomeFragment.onBackClicked(fragment, view);
        break;
      }
      case 1: {
        BrowserHomeFragment.clearSearchFocus(fragment, view);
        break;
      }
    }
  }
}
