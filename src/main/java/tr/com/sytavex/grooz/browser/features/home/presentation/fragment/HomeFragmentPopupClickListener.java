/*
 * Maps an integer action to one of three static BrowserHomeFragment handlers, passing the popup
 * window along with the fragment and clicked view.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

import android.view.View;
import android.widget.PopupWindow;

// Routes a popup menu click to the BrowserHomeFragment handler selected by action
public final class HomeFragmentPopupClickListener implements View.OnClickListener {
  public final BrowserHomeFragment fragment;

  public final PopupWindow popupWindow;

  public HomeFragmentPopupClickListener(BrowserHomeFragment fragment, PopupWindow popupWindow, int action)
      {
    this.action = action;
    this.fragment = fragment;
    this.popupWindow = popupWindow;
  }

  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Any action other than 0 and 1, for example 2, goes to onSettingsClicked.
      default: {
        BrowserHomeFragment.onSettingsClicked(fragment, popupWindow, view);
        break;
      }
      case 0: {
        // Each handler gets the same stored popup, so one listener instance serves one popup
        // window.
        BrowserHomeFragment.onBookmarksClicked(fragment, popupWindow, view);
        break;
      }
      case 1: {
        BrowserHomeFragment.onHistoryClicked(fragment, popupWindow, view);
        break;
      }
    }
  }
}
