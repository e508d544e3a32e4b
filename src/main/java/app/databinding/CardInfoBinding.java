/*
 * Abstract data binding for the item_notification layout that holds its image, card and four text
 * views. Both static factories end in bind, which builds the concrete CardInfoItemBinding that
 * fills these fields from its mapped slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.DataBindingBase;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallania.applockpro.R;

public abstract class CardInfoBinding extends DataBindingBase {

    public static final int defaultId = 0;

    public final ShapeableImageView imageView;

    public final MaterialCardView cardView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    public final TextView footerView;

    public CardInfoBinding(View view, ShapeableImageView imageView, MaterialCardView cardView, TextView titleView, TextView subtitleView,
            TextView detailView, TextView footerView) {
        super(view);
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout is always inflated unattached and then added by hand only when asked, so bind
        // always receives the item's own root and not the parent. Passing attachToRoot true
        // requires a non-null root.
        View view = inflater.inflate(R.layout.item_notification, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * The view is passed on without checks, and the subclass casts its mapped children to fixed
     * types.
     */
    public static CardInfoBinding bind(View view) {
        return new CardInfoItemBinding(view);
    }

}
