package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;

/**
 * Abstract data binding holding one icon and three text views.
 */
public abstract class InfoBinding extends DataBindingBase {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    /**
     * The three TextViews share a type, so the argument order alone decides which field each one
     * lands in.
     */
    public InfoBinding(View view, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        super(view);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

}
