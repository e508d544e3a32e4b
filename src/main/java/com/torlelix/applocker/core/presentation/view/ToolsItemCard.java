/*
 * Material card that inflates a fixed item layout, binds its five child views, and styles itself
 * from XML. The attributes set a title, an optional subtitle, left and right icons with visibility
 * flags, a badge flag, and a selected flag that gives the accent stroke a width. The constructor
 * looks up each required view in turn and throws an exception naming the first missing id.
 * setSelectedState later changes the stroke width and the right icon's visibility through the
 * stored binding.
 */
package com.torlelix.applocker.core.presentation.view;

import databinding.ToolsItemCardBinding;

import attrs.Styleables;

import util.PurchaseBackgrounds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import viewext.ViewUtils;

public final class ToolsItemCard extends MaterialCardView {

    public ToolsItemCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        // The two-argument inflate with a non-null root attaches the layout's views to this card.
        final View v = LayoutInflater.from(context)
            .inflate(R.layout.tools_item_card, this);

        // This variable holds the id currently being looked up. After a failed lookup it still
        // holds the missing view's id, which the error message below uses.
        int iconRight = R.id.iconRight;

        ImageView iconRightView = (ImageView) ViewBindings.findChildViewById(v, iconRight);

        if (iconRightView != null) {
            iconRight = R.id.icon;

            ImageView iconView = (ImageView) ViewBindings.findChildViewById(v, iconRight);

            if (iconView != null) {
                iconRight = R.id.tvBadge;
                TextView tvBadge = (TextView) ViewBindings.findChildViewById(v, iconRight);

                if (tvBadge != null) {
                    iconRight = R.id.tvSubtitle;
                    TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(v, iconRight);

                    if (tvSubtitle != null) {
                        iconRight = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(v, iconRight);

                        if (tvTitle != null) {
                            // The binding is created only once all five views have been found, so
                            // it is never partly filled.
                            binding = new ToolsItemCardBinding(
                                this,
                                iconRightView,
                                iconView,
                                tvBadge,
                                tvSubtitle,
                                tvTitle
                            );
                            setCardBackgroundColor(
                                ResourcesCompat.getColor(
                                    getResources(),
                                    R.color.bg_colour_surface,
                                    null
                                )
                            );

                            float radius = 8;
                            setRadius(radius);

                            // The try/finally recycles the TypedArray even if a setter below
                            // throws.
                            TypedArray typedArray =
                                context.getTheme().obtainStyledAttributes(
                                    attributeSet, Styleables.TOOLS_ITEM_CARD,
                                    0, 0
                                );

                            try {
                                // The stroke color is always the accent color, while the stroke
                                // width is changed only when the selected flag is set.
                                setStrokeColor(
                                    ResourcesCompat.getColor(typedArray.getResources(),
                                        R.color.accent,
                                        null
                                    )
                                );

                                // Styleable indices as read here: 7 title, 6 subtitle, 3 left
                                // icon, 4 right icon, 5 selected, 1 show left icon, 2 show right
                                // icon, 0 show badge.
                                String title =
                                    typedArray.getString(
                                    7);

                                String subtitle =
                                    typedArray.getString(
                                    6);

                                int icon =  typedArray.getResourceId(
                                    3,
                                    R.drawable.ic_folder_locked
                                );

                                int iconRight_ =
                                    typedArray.getResourceId(
                                    4,
                                    R.drawable.corner_check_hollow
                                );

                                boolean isSelected =
                                    typedArray.getBoolean(
                                    5,
                                    false
                                );

                                boolean showIcon =
                                    typedArray.getBoolean(
                                    1,
                                    true
                                );

                                boolean showIconRight =
                                    typedArray.getBoolean(
                                    2,
                                    true
                                );

                                 boolean showBadge =
                                   typedArray.getBoolean(
                                    0,
                                    false
                                );

                                iconView
                                    .setImageResource(icon);

                                iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
                                iconRightView.setVisibility(showIconRight ? View.VISIBLE : View.GONE);
                                iconRightView.setImageResource(iconRight_);
                                tvTitle.setText(title);
                                tvBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);

                                // A missing or empty subtitle removes its row with gone instead of
                                // showing blank text.
                                if (subtitle == null || subtitle.length() == 0) {
                                    ViewUtils.gone(tvSubtitle);
                                } else {
                                    tvSubtitle.setText(subtitle);
                                }

                                if (isSelected) {
                                    int defaultValue = PurchaseBackgrounds.DEFAULT_VALUE;
                                    // The width uses system display metrics. Example: density 2.0
                                    // gives 2.4 × 2 = 4.8, which truncates to 4 px, and density
                                    // 3.0 gives 7.2, which becomes 7 px.
                                    float density = Resources.getSystem().getDisplayMetrics().density;
                                    setStrokeWidth(
                                        (int) (2.4f * density));
                                }
                            } finally {
                                typedArray.recycle();
                            }

                            // Success returns here, so the throw below runs only when a lookup
                            // failed.
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry name of the id that was not found.
        String resourceName = getResources().getResourceName(iconRight);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When selected, the stroke gets the same 2.4-density width as in the constructor. Otherwise
     * the width comes from dpToPx(0). showBadge switches the right icon between VISIBLE (0) and
     * GONE (8), not tvBadge.
     */
    public final void setSelectedState(boolean selected, boolean showBadge) {
        int stroke;
        if (selected) {
            int defaultValue = PurchaseBackgrounds.DEFAULT_VALUE;
            float density = Resources.getSystem().getDisplayMetrics().density;
            stroke = (int) (2.4f * density);
        } else {
            stroke = PurchaseBackgrounds.dpToPx(0);
        }

        setStrokeWidth(stroke);
        ImageView badgeImage = binding.iconRight;
        Intrinsics.checkNotNullExpressionValue(badgeImage, "iconRight");
        int newVisibility = showBadge ? 0 : 8;
        badgeImage.setVisibility(newVisibility);
    }

    /**
     * Set only by the constructor, and non-null once construction has returned normally.
     */
    public final ToolsItemCardBinding binding;

    public static final int DEFAULT_VALUE;

    public final ToolsItemCardBinding getBinding() {
        return binding;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
