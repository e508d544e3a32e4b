/*
 * Plain view binding holding a ConstraintLayout root, a card, an image, two text views and a
 * caller-supplied variant number. It has no inflate or bind, so whoever creates it must supply
 * every view. getRoot returns rootLayout whatever the variant.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {

    // Selects which layout variant this binding was created for
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final CardView cardView;

    public final ImageView imageView;

    public final TextView subtitleView;
    /**
     * variant comes last in the parameters. titleView and subtitleView share a type, so swapping
     * them still compiles but binds the wrong text.
     */
    public ItemRowBinding(ConstraintLayout rootLayout, TextView titleView, CardView cardView, ImageView imageView, TextView subtitleView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
