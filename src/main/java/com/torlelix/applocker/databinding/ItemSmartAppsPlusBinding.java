/*
 * Binds the item_smart_apps_plus layout, whose whole tree is one TextView. bind needs no id
 * lookups: it checks for null, casts the view, and stores it as both the private root and the
 * public count. The inflate overloads create that view and delegate to bind.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlelix.applocker.R;

public final class ItemSmartAppsPlusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView count;

  private ItemSmartAppsPlusBinding(@NonNull TextView rootView, @NonNull TextView count) {
    this.rootView = rootView;
    this.count = count;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAppsPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it starts detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAppsPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; it is attached by addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_apps_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAppsPlusBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null view, using the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException at this cast.
    TextView count = (TextView) rootView;

    return new ItemSmartAppsPlusBinding((TextView) rootView, count);
  }
}
