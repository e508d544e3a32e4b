/*
 * Concrete data binding that maps its root into five slots and casts slots 1 to 4 to an image, two
 * texts and a checkbox. It then clears the root's tag and marks itself pending. None of the mapped
 * children are kept as fields, so the base class holds only the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class CheckItemBinding extends CheckItemBindingBase {

    public static final SparseIntArray viewIdIndex;

    /**
     * Because field initializers run only after the superclass constructor returns, this is 0
     * while super(view) runs, then -1, then 1 once the constructor body runs. Every one of those
     * nonzero values reads as pending.
     */
    public long dirtyFlags = -1L;
    public CheckItemBinding(View view) {
        // Five slots: the root at index 0 plus the four ids in viewIdIndex, at indices 1 to 4.
        this(view, DataBindingBase.mapBindings(view, 5, viewIdIndex));
    }

    private CheckItemBinding(View view, Object[] views) {
        super(view);
        // Mapped views that this binding does not keep as fields
        MaterialCheckBox checkBox = (MaterialCheckBox) views[4];
        ShapeableImageView imageView = (ShapeableImageView) views[1];
        TextView titleView = (TextView) views[2];
        TextView subtitleView = (TextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        // Set under the lock that executeBindings and hasPendingBindings use; without it, a write
        // to a long need not be atomic for other threads.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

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
        viewIdIndex.put(2131362753, 1);
        viewIdIndex.put(2131363986, 2);
        viewIdIndex.put(2131364007, 3);
        viewIdIndex.put(2131362283, 4);
    }
    
}
