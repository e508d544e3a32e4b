/*
 * Concrete binding for views that CardInfoBinding inflates. It maps the root into nine slots
 * through viewIdIndex and casts slots 1 to 6 into the parent's fields. It tracks pending work in
 * dirtyFlags, which executeBindings clears and hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import binding.DataBindingBase;

public final class CardInfoItemBinding extends CardInfoBinding {

    /**
     * Eight ids map to slots 1 to 8, so together with the root the mapped array needs 9 entries.
     * Adding a view needs both a new entry here and a larger count in the constructor.
     */
    public static final SparseIntArray viewIdIndex;

    /**
     * It has no initializer and the constructor never sets it, so it is 0 after construction and
     * hasPendingBindings reports false until some caller makes it nonzero.
     */
    public long dirtyFlags;
    public CardInfoItemBinding(View view, ShapeableImageView imageView, MaterialCardView cardView, TextView titleView, TextView subtitleView,
            TextView detailView, TextView footerView) {
        super(view, imageView, cardView, titleView, subtitleView, detailView, footerView);
    }

    public CardInfoItemBinding(View view) {
        // Slot 0 is the root; slots 7 and 8 are not kept as fields.
        this(view, DataBindingBase.mapBindings(view, 9, viewIdIndex));
    }

    /**
     * The casts follow slot order: 1 is the image, 2 the card, and 3 to 6 the title, subtitle,
     * detail and footer texts. A view of another type at one of those ids fails here with a
     * ClassCastException.
     */
    private CardInfoItemBinding(View view, Object[] views) {
        super(view, (ShapeableImageView) views[1], (MaterialCardView) views[2], (TextView) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6]);
        setRootTag(view);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value counts as pending. The read takes the same lock that executeBindings holds
     * while clearing the flag.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131362781, 1);
        viewIdIndex.put(2131362783, 2);
        viewIdIndex.put(2131362796, 3);
        viewIdIndex.put(2131363851, 4);
        viewIdIndex.put(2131364041, 5);
        viewIdIndex.put(2131364050, 6);
        viewIdIndex.put(2131364049, 7);
        viewIdIndex.put(2131364047, 8);
    }
    
}
