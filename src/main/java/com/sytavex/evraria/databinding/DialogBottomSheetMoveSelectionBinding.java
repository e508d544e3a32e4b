package com.sytavex.evraria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sytavex.evraria.R;

/**
 * Typed handle to the views of R.layout.dialog_bottom_sheet_move_selection. All fields are non-null once bind succeeds.
 */
public final class DialogBottomSheetMoveSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moveButtonText;

  @NonNull
  public final MaterialCardView moveCard;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RecyclerView rvSelectionVault;

  private DialogBottomSheetMoveSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moveButtonText, @NonNull MaterialCardView moveCard,
      @NonNull LinearLayout llEmptyState, @NonNull FrameLayout flLoading,
      @NonNull RecyclerView rvSelectionVault) {
    this.rootView = rootView;
    this.moveButtonText = moveButtonText;
    this.moveCard = moveCard;
    this.llEmptyState = llEmptyState;
    this.flLoading = flLoading;
    this.rvSelectionVault = rvSelectionVault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMoveSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMoveSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_move_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMoveSelectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.move_button_text;
      TextView moveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (moveButtonText == null) {
        break missingId;
      }

      id = R.id.move_card;
      MaterialCardView moveCard = ViewBindings.findChildViewById(rootView, id);
      if (moveCard == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.rv_selection_vault;
      RecyclerView rvSelectionVault = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionVault == null) {
        break missingId;
      }

      return new DialogBottomSheetMoveSelectionBinding((ConstraintLayout) rootView, moveButtonText,
          moveCard, llEmptyState, flLoading, rvSelectionVault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
