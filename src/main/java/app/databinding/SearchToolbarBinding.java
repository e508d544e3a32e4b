/*
 * Abstract data binding holding a toolbar, a root ConstraintLayout, a search view, a progress bar,
 * a RecyclerView and a TextView, all set once by the constructor. SearchBinding extends it with
 * pending-binding tracking.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.DataBindingBase;

import com.jallania.applockpro.core.presentation.view.CustomToolbar;

public abstract class SearchToolbarBinding extends DataBindingBase {

    public static final int defaultId = 0;

    public final CustomToolbar toolbar;

    public final ConstraintLayout rootLayout;

    public final SearchView searchView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView emptyView;

    /**
     * It receives the views ready-made and does no lookups, so nothing here checks them for null
     * or confirms they come from one layout.
     */
    public SearchToolbarBinding(View view, CustomToolbar toolbar, ConstraintLayout rootLayout, SearchView searchView, ProgressBar progressBar,
            RecyclerView recyclerView, TextView emptyView) {
        super(view);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
