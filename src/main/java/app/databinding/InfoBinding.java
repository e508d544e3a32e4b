/*
 * Abstract data binding for the item_notification_app layout, holding an icon and three text
 * views. Both static factories end by constructing an InfoItemBinding from the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import binding.DataBindingBase;

import com.jallania.applockpro.R;

public abstract class InfoBinding extends DataBindingBase {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public InfoBinding(View view, ImageView iconView, TextView titleView, TextView subtitleView, TextView detailView) {
        super(view);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand only when asked, so bind receives
        // the item's own root. attachToRoot true requires a non-null root.
        View view = inflater.inflate(R.layout.item_notification_app, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The view is passed on unchecked, and the subclass decides how its children are found and
     * cast.
     */
    public static InfoBinding bind(View view) {
        return new InfoItemBinding(view);
    }

}
