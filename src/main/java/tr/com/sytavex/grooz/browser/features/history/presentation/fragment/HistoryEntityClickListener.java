/*
 * Dispatches clicks on one history entry to HistoryFragment by selector. Selector 0 opens the
 * entity, 1 shows its popup through onImgPopUpClick, 2 deletes it, and any other value shares it.
 * Each call passes along the stored entity, the fragment and the clicked view.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

import android.view.View;

import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity;

public final class HistoryEntityClickListener implements View.OnClickListener {
  public final int selector;
  public final HistoryFragment fragment;
  public final HistoryEntity entity;

  public HistoryEntityClickListener(HistoryEntity entity, HistoryFragment fragment,
      int selector) {
    this.selector = selector;
    this.entity = entity;
    this.fragment = fragment;
  }

  /**
   * Takes the same fields in swapped order. Both constructors build the same listener from the
   * same arguments.
   */
  public HistoryEntityClickListener(HistoryFragment fragment, HistoryEntity entity,
      int selector) {
    this.selector = selector;
    this.fragment = fragment;
    this.entity = entity;
  }

  @Override
  public final void onClick(View it) {
    switch (this.selector) {
      case 0:
        HistoryFragment.onEntityOpenClick(this.entity, this.fragment, it);
        break;
      case 1:
        this.fragment.onImgPopUpClick(this.entity, it);
        break;
      case 2:
        HistoryFragment.onEntityDeleteClick(this.entity, this.fragment, it);
        break;
      default:
        HistoryFragment.onEntityShareClick(this.entity, this.fragment, it);
        break;
    }
  }
}
