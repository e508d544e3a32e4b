/*
 * View binding that gives sixteen broadly typed fields two shapes. Variant 0 is built by the
 * sixteen-argument constructor around a ConstraintLayout. Variant 1 is built by the
 * nineteen-argument constructor around a LinearLayout, and inflate uses it for the network-stats
 * screen. The fields are declared as View, ViewGroup or TextView so each shape can store its own
 * widgets, and callers must cast to the concrete type of the variant in hand.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.app_usage.presentation.view.RoundedBarChart;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import com.jallania.applockpro.R;

public final class ToolbarListBinding implements ViewBinding {

    // 0 for the constraint layout variant, 1 for the linear layout variant
    public final int variant;

    public final ViewGroup rootGroup;

    /**
     * A ConstraintLayout in variant 0 and the CustomToolbar in variant 1.
     */
    public final View layoutContainer;

    /**
     * A TextView in variant 0 and a RoundedBarChart in variant 1.
     */
    public final View chartView;

    /**
     * A TextView in both variants; variant 1 stores an EditText, which is a TextView subclass.
     */
    public final TextView editField;

    /**
     * A TextView in variant 0 and a ViewFlipper in variant 1.
     */
    public final View flipperView;

    public final ImageView imageView;

    /**
     * A TextView in variant 0 and a LinearLayout in variant 1.
     */
    public final View contentLayout;

    /**
     * A Button in variant 0 and a LinearLayout in variant 1.
     */
    public final View actionButton;

    /**
     * An ImageView in variant 0 and a LinearLayout in variant 1.
     */
    public final View footerLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView recyclerView;

    /**
     * A MaterialCardView in variant 0 and a RadioGroup in variant 1.
     */
    public final ViewGroup cardView;

    /**
     * A ProgressBar in variant 0 and a ViewSwitcher in variant 1.
     */
    public final View switcherView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView badgeView;
    public ToolbarListBinding(ConstraintLayout rootGroup, TextView titleView, Button actionButton, ConstraintLayout layoutContainer, ImageView imageView, ImageView footerLayout, MaterialCardView cardView, ProgressBar switcherView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView subtitleView, TextView badgeView, TextView chartView, TextView editField, TextView flipperView, TextView contentLayout) {
        this.variant = 0;
        this.rootGroup = rootGroup;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.layoutContainer = layoutContainer;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.switcherView = switcherView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.chartView = chartView;
        this.editField = editField;
        this.flipperView = flipperView;
        this.contentLayout = contentLayout;
    }
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                // Each constructor accepts only its own root type, ConstraintLayout for 0 and
                // LinearLayout for 1, so the cast matching the variant always succeeds.
                return (ConstraintLayout) rootGroup;
            default:
                return (LinearLayout) rootGroup;
        }
    }
    public ToolbarListBinding(LinearLayout rootGroup, CustomToolbar layoutContainer, MaterialButton menuButton, RoundedBarChart chartView, EditText editField, ViewFlipper flipperView, ImageView iconView, ImageView imageView, LinearLayout contentLayout, LinearLayout actionButton, LinearLayout extraLayout, LinearLayout footerLayout, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, RadioGroup cardView, ViewSwitcher switcherView, TextView titleView, TextView subtitleView, TextView badgeView) {
        this.variant = 1;
        this.rootGroup = rootGroup;
        this.layoutContainer = layoutContainer;
        this.chartView = chartView;
        this.editField = editField;
        this.flipperView = flipperView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.footerLayout = footerLayout;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.switcherView = switcherView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    /** Inflates the network-stats screen (fragment_network_stats) into a variant-1 binding. */
    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a LinearLayout for the cast in the constructor call below.
        View root = inflater.inflate(R.layout.fragment_network_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null instead of throwing when an id is absent, so any field can end
        // up null and no id is named. Each result is cast to the parameter type at its position,
        // for example btn_premium to MaterialButton and chart to RoundedBarChart, and a view of
        // another type fails with a ClassCastException.
        return new ToolbarListBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.btn_premium),
                root.findViewById(R.id.chart),
                root.findViewById(R.id.edt_search),
                root.findViewById(R.id.flipper),
                root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_next),
                root.findViewById(R.id.content_layout),
                root.findViewById(R.id.action_layout),
                root.findViewById(R.id.extra_layout),
                root.findViewById(R.id.footer_layout),
                root.findViewById(R.id.shimmer),
                root.findViewById(R.id.rv_network),
                root.findViewById(R.id.radio_group_tab),
                root.findViewById(R.id.switcher),
                root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.badge_text));
    }
}
