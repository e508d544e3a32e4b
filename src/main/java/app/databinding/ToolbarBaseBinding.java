/*
 * Abstract data binding holding eleven views, all set once by the constructor: a toolbar, a card,
 * an image, a root ConstraintLayout, a bottom RelativeLayout, a button, a progress bar, two
 * RecyclerViews and two TextViews. UsageBinding fills them from its mapped slots.
 */
package app.databinding;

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
import com.jallania.applockpro.core.presentation.view.CustomToolbar;

public abstract class ToolbarBaseBinding extends DataBindingBase {

    public static final int defaultId = 0;

    public final CustomToolbar toolbar;

    public final MaterialCardView cardView;

    public final ImageView imageView;

    /**
     * UsageBinding passes slot 0, the binding's own root view, for this field.
     */
    public final ConstraintLayout rootLayout;

    public final RelativeLayout bottomLayout;

    public final MaterialButton actionButton;

    public final ProgressBar progressBar;

    /**
     * UsageBinding fills this from slot 4 and secondaryList from slot 3, so the slot numbers do
     * not follow the field order.
     */
    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final TextView messageView;

    public final TextView textViewNotificationListTitle;

    /**
     * Several parameters share a type, such as the two RecyclerViews and the two TextViews, so a
     * call that swaps them compiles but binds the wrong views.
     */
    public ToolbarBaseBinding(View view, CustomToolbar toolbar, MaterialCardView cardView, ImageView imageView, ConstraintLayout rootLayout,
            RelativeLayout bottomLayout, MaterialButton actionButton, ProgressBar progressBar, RecyclerView primaryList, RecyclerView secondaryList,
            TextView messageView, TextView textViewNotificationListTitle) {
        super(view);
        this.toolbar = toolbar;
        this.cardView = cardView;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.messageView = messageView;
        this.textViewNotificationListTitle = textViewNotificationListTitle;
    }

}
