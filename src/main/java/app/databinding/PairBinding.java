/*
 * Abstract data binding for the item_notification_date layout, holding a line view and a label.
 * Both inflate and bind return a TitleBinding, whose constructor fills the two fields from mapped
 * slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.DataBindingBase;

import com.jallania.applockpro.R;

public abstract class PairBinding extends DataBindingBase {

    public static final int defaultId = 0;

    public final View lineView;

    public final TextView labelView;

    public PairBinding(View view, View lineView, TextView labelView) {
        super(view);
        this.lineView = lineView;
        this.labelView = labelView;
    }

    public static PairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand only when asked, so bind always
        // receives the item root. attachToRoot true requires a non-null root.
        View view = inflater.inflate(R.layout.item_notification_date, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static PairBinding bind(View view) {
        return new TitleBinding(view);
    }

}
