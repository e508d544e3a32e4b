/*
 * Concrete PairBinding, created by PairBinding.bind. It maps the root into three slots, passes two
 * of them into the parent's fields, and clears the root's tag. It sets dirtyFlags to 1 before
 * requestRebind, so hasPendingBindings reports true until executeBindings resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DataBindingBase;

public final class TitleBinding extends PairBinding {

    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1L;
    public TitleBinding(View view) {
        // Three slots: the root at index 0 plus the two ids in viewIdIndex.
        this(view, DataBindingBase.mapBindings(view, 3, viewIdIndex));
    }

    private TitleBinding(View view, Object[] views) {
        // The slots run opposite to the parameter order: the line view comes from slot 2 and the
        // label from slot 1. A view of the wrong type at either id fails with a
        // ClassCastException.
        super(view, (View) views[2], (TextView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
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
        viewIdIndex.put(2131364042, 1);
        viewIdIndex.put(2131363548, 2);
    }
    
}
