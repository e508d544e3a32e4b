/*
 * Toolbar that inflates an app bar layout into itself and configures it from XML attributes. Those
 * attributes set the title, a shared tint for the text and back icon, the background color, and an
 * optional slot that shows either a subtitle or an icon through a ViewSwitcher. The child view
 * fields are looked up only when an attribute set is supplied, so the setters below need the
 * toolbar to have been created with attributes. setAppBarText keeps the shown title and the
 * appBarText field in step.
 */
package com.torlelix.applocker.core.presentation.view;

import transitions.ViewTransitions;

import attrs.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.torlelix.applocker.R;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

import viewext.ViewUtils;

public final class CustomToolbar extends ConstraintLayout {

    /**
     * Holds the last value given to setAppBarText. It starts empty, and the XML title is not
     * copied into it.
     */
    public String appBarText = "";

    public CustomToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        // Passing this as root with attachToRoot true adds the layout's views as children of the
        // toolbar.
        View v = LayoutInflater.from(context).inflate(R.layout.app_bar_layout, this, true);

        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.CUSTOM_TOOLBAR);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");

            // Styleable indices as read here: 5 title, 4 subtitle text, 1 subtitle flag, 2 icon
            // flag, 3 icon drawable, 6 text color, 0 background color.
            String titleText = typedArray.getString(5);
            String subtitleText = typedArray.getString(4);

            boolean showSubtitle = typedArray.getBoolean(1, false);
            boolean showIcon = typedArray.getBoolean(2, false);

            Drawable srcBtn1 = typedArray.getDrawable(3);

            // If the attribute is absent, the color falls back to a resource looked up with a null
            // theme. The same color also tints the back icon.
            int textColor = typedArray.getColor(
                6,
                ResourcesCompat.getColor(context.getResources(),
                    R.color.all_text_selector,
                    null
                )
            );

            int backgroundColor = typedArray.getColor(
                0,
                ResourcesCompat.getColor(context.getResources(),
                    R.color.bg_colour_surface,
                    null
                )
            );

            imgBack = v.findViewById(R.id.img_back);
            imgBack.setColorFilter(textColor);

            title = v.findViewById(R.id.tv_toolbar);
            title.setTextColor(textColor);

            subtitle = v.findViewById(R.id.subtitle);
            viewSwitcher = v.findViewById(R.id.viewSwitcher);
            imgIcon = v.findViewById(R.id.img_icon);

            if (titleText != null) {
                title.setText(titleText);
            }

            AppBarLayout appBarLayout = v.findViewById(R.id.app_bar_layout);
            appBarLayout.setBackgroundColor(backgroundColor);

            // Nothing changes unless the subtitle flag is set. When it is, the icon takes the
            // switcher slot whenever the icon flag is also set, and the subtitle text is used only
            // otherwise.
            if (showSubtitle) {
                ViewUtils.show(viewSwitcher);
                if (!showIcon) {
                    ViewTransitions.transition(viewSwitcher, subtitle);
                    subtitle.setText(subtitleText);
                } else {
                    ViewTransitions.transition(viewSwitcher, imgIcon);
                    imgIcon.setImageDrawable(srcBtn1);
                }
            }

            // Recycled only after every attribute has been read, because the TypedArray must not
            // be used after recycle.
            typedArray.recycle();
        }

        // Ensure custom view is interactive
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Requires imgBack to have been found, which only happens when the toolbar was built with an
     * attribute set.
     */
    public final void setImgBackClickListener(View.OnClickListener clickListener) {
        imgBack.setOnClickListener(clickListener);
    }

    public final void setAppBarText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Both the TextView and the field are updated, so getAppBarText returns what is displayed
        // after this call.
        title.setText(value);
        this.appBarText = value;
    }

    public final void setImgBackVisible(boolean isVisible) {
        if (isVisible) {
            ViewUtils.show(imgBack);
            return;
        }

        ViewUtils.hide(imgBack);
    }

    /**
     * These five views are assigned only inside the attribute branch of the constructor and are
     * null otherwise.
     */
    public ImageView imgIcon;
    public ViewSwitcher viewSwitcher;
    public TextView title;
    public TextView subtitle;
    public ImageView imgBack;

    public final String getAppBarText() {
        return appBarText;
    }
}
