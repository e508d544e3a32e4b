/*
 * Concrete ToolbarBaseBinding that maps its root into seventeen slots through viewIdIndex and
 * passes eleven of them into the base class's fields. It casts the other six to local variables
 * only. dirtyFlags tracks pending work: the constructor sets it to 1, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;

public final class UsageBinding extends ToolbarBaseBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * This is still 0 while the superclass constructor runs, because the initializer applies only
     * after super returns. It becomes -1 after that and 1 in the constructor body.
     */
    public long dirtyFlags = -1L;
    public UsageBinding(View view) {
        // 17 slots: the root at index 0 plus the 16 ids in viewIdIndex, indices 1 to 16.
        this(view, DataBindingBase.mapBindings(view, 17, viewIdIndex));
    }

    private UsageBinding(View view, Object[] views) {
        // The slot numbers do not follow the parameter order: the toolbar is slot 1, the card slot
        // 5, the image slot 2, the root slot 0, and the primary and secondary lists slots 4 and 3.
        // Changing viewIdIndex means changing these indices to match.
        super(view, (CustomToolbar) views[1], (MaterialCardView) views[5], (ImageView) views[2],
                (ConstraintLayout) views[0], (RelativeLayout) views[10], (MaterialButton) views[9],
                (ProgressBar) views[14], (RecyclerView) views[4], (RecyclerView) views[3], (TextView) views[15],
                (TextView) views[16]);
        // Mapped views that this binding does not keep as fields
        ImageView infoIcon = (ImageView) views[11];
        TextView infoTitle = (TextView) views[12];
        TextView infoText = (TextView) views[13];
        ImageView itemIcon = (ImageView) views[6];
        TextView itemTitle = (TextView) views[7];
        TextView itemText = (TextView) views[8];
        // rootLayout is slot 0, the root view itself, so this clears the root's tag before
        // setRootTag runs on the same view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Written under the lock that executeBindings and hasPendingBindings also take, so a
        // reader sees the whole long value; plain long writes need not be atomic.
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
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        // Maps layout view ids to slots 1 to 16 of the views array; slot 0 is the root and has no
        // entry.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(2131362022, 1);
        viewIdIndex.put(2131362790, 2);
        viewIdIndex.put(2131363799, 3);
        viewIdIndex.put(2131363737, 4);
        viewIdIndex.put(2131362265, 5);
        viewIdIndex.put(2131363675, 6);
        viewIdIndex.put(2131363676, 7);
        viewIdIndex.put(2131363677, 8);
        viewIdIndex.put(2131363674, 9);
        viewIdIndex.put(2131363580, 10);
        viewIdIndex.put(2131362520, 11);
        viewIdIndex.put(2131362522, 12);
        viewIdIndex.put(2131362523, 13);
        viewIdIndex.put(2131363685, 14);
        viewIdIndex.put(2131364048, 15);
        viewIdIndex.put(R.id.text_view_notification_list_title, 16);
    }
    
}
