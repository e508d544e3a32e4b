/*
 * Concrete SearchToolbarBinding that takes its views directly through the constructor and adds
 * pending-work tracking in dirtyFlags. viewIdIndex assigns five layout ids to slots 1 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallania.applockpro.core.presentation.view.CustomToolbar;

public final class SearchBinding extends SearchToolbarBinding {

    public static final SparseIntArray viewIdIndex;

    /**
     * Neither an initializer nor the constructor sets this, so it is 0 after construction and
     * hasPendingBindings answers false until something sets it.
     */
    public long dirtyFlags;
    public SearchBinding(View view, CustomToolbar toolbar, ConstraintLayout rootLayout, SearchView searchView, ProgressBar progressBar,
            RecyclerView recyclerView, TextView emptyView) {
        super(view, toolbar, rootLayout, searchView, progressBar, recyclerView, emptyView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero value counts as pending. The read takes the lock that executeBindings uses to
     * reset the flag.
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
        viewIdIndex.put(2131362307, 1);
        viewIdIndex.put(2131363592, 2);
        viewIdIndex.put(2131363739, 3);
        viewIdIndex.put(2131364046, 4);
        viewIdIndex.put(2131363686, 5);
    }
    
}
