/*
 * Maps an integer action to one of four static BrowserMainActivity handlers, passing the stored
 * activity and the clicked view.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.activity;

import android.view.View;

// Routes a click to the BrowserMainActivity handler selected by action
public final class MainActivityClickListener implements View.OnClickListener {
  public final BrowserMainActivity activity;

  public MainActivityClickListener(BrowserMainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  public final int action;

  @Override
  public final void onClick(View view) {
    switch (action) {
      // Catches every value other than 0, 1 and 2; for example action 3 or -1 opens
      // onNewTaskClick.
      default: {
        BrowserMainActivity.onNewTaskClick(activity, view);
        break;
      }
      case 0: {
        BrowserMainActivity.onTabsClick(activity, view);
        break;
      }
      case 1: {
        BrowserMainActivity.onBackClick(activity, view);
        break;
      }
      case 2: {
        BrowserMainActivity.onForwardClick(activity, view);
        break;
      }
    }
  }
}
