/*
 * Concrete SquareImageBinding that takes its two views directly and tracks pending work in
 * dirtyFlags. viewIdIndex assigns two layout ids to slots 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.jallania.applockpro.core.presentation.view.SquareLayout;

public final class SquareImageItemBinding extends SquareImageBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * It is 0 after construction because nothing here sets it, so hasPendingBindings reports false
     * until it is set elsewhere.
     */
    public long dirtyFlags;
    public SquareImageItemBinding(View view, ShapeableImageView imageView, SquareLayout squareLayout) {
        super(view, imageView, squareLayout);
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
        viewIdIndex.put(2131363641, 1);
        viewIdIndex.put(2131363111, 2);
    }
    
}
