/*
 * One click listener class serves both dialog buttons. Selector 0 dismisses the dialog. Any other
 * value forwards the click, with the clicked view, to DeleteAllHistoryDialog.onDeleteButtonClick.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import android.view.View;

public final class DeleteAllHistoryClickListener implements View.OnClickListener {
  public final int selector;
  public final DeleteAllHistoryDialog dialog;

  public DeleteAllHistoryClickListener(DeleteAllHistoryDialog dialog, int selector) {
    this.selector = selector;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    switch (this.selector) {
      case 0:
        this.dialog.dismiss();
        break;
      default:
        DeleteAllHistoryDialog.onDeleteButtonClick(this.dialog, it);
        break;
    }
  }
}
