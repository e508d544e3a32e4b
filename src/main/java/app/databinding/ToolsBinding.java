/*
 * Plain view binding holding twenty-three views rooted at a NestedScrollView. It has no inflate or
 * bind, so whoever constructs it must supply every view, and getRoot returns the scroll view
 * passed first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jallania.applockpro.core.presentation.view.ToolsItemCard;

import androidx.viewbinding.ViewBinding;

public final class ToolsBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final ToolsItemCard toolsCard;

    /**
     * A ConstraintLayout guideline draws nothing and acts as an anchor that other views are
     * constrained to, so moving it moves those views. openedStateBottomBorder is the same kind of
     * view.
     */
    public final Guideline marginBottom;

    public final Guideline openedStateBottomBorder;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    /**
     * A ConstraintLayout, kept apart from contentLayout, which has the same type.
     */
    public final ConstraintLayout sidePanel;

    public final View footerLayout;

    public final LinearLayout selectedStateLayoutWrapper;

    public final ConstraintLayout contentLayout;

    /**
     * This is a RecyclerView, whatever its layout-style name suggests.
     */
    public final RecyclerView updateLengthClosedStateLayout;

    /**
     * A second NestedScrollView, separate from the root scrollView.
     */
    public final NestedScrollView innerScrollView;

    public final ImageView actionButton;

    /**
     * The two MaterialRadioButtons. A RadioGroup enforces single selection only among its own
     * child buttons, and the layout decides whether these two are children of optionGroup.
     */
    public final MaterialRadioButton firstOption;

    public final MaterialRadioButton secondOption;

    /**
     * Two ViewSwitchers, each showing one of its two children at a time.
     */
    public final ViewSwitcher firstSwitcher;

    public final ViewSwitcher secondSwitcher;

    public final TextView lengthDisplayTextView;

    public final RadioGroup optionGroup;

    /**
     * The minutes and seconds TextViews; together with lengthDisplayTextView they are three
     * separate text fields.
     */
    public final TextView minutesTextView;

    public final TextView secondsTextView;

    public final View divider;
    /**
     * Every argument is positional, and several share a type: three ImageViews, two Guidelines,
     * two ConstraintLayouts, two NestedScrollViews, two radio buttons, two ViewSwitchers and three
     * TextViews. Swapping any two of these compiles but binds the wrong view.
     */
    public ToolsBinding(NestedScrollView scrollView,
                         ToolsItemCard toolsCard, Guideline marginBottom,
                         Guideline openedStateBottomBorder, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ConstraintLayout sidePanel, View footerLayout, LinearLayout selectedStateLayoutWrapper, ConstraintLayout contentLayout, RecyclerView updateLengthClosedStateLayout, NestedScrollView innerScrollView, ImageView actionButton, MaterialRadioButton firstOption, MaterialRadioButton secondOption, ViewSwitcher firstSwitcher, ViewSwitcher secondSwitcher, TextView lengthDisplayTextView, RadioGroup optionGroup, TextView minutesTextView, TextView secondsTextView, View divider) {
        this.scrollView = scrollView;
        this.toolsCard = toolsCard;
        this.marginBottom = marginBottom;
        this.openedStateBottomBorder = openedStateBottomBorder;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.sidePanel = sidePanel;
        this.footerLayout = footerLayout;
        this.selectedStateLayoutWrapper = selectedStateLayoutWrapper;
        this.contentLayout = contentLayout;
        this.updateLengthClosedStateLayout = updateLengthClosedStateLayout;
        this.innerScrollView = innerScrollView;
        this.actionButton = actionButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstSwitcher = firstSwitcher;
        this.secondSwitcher = secondSwitcher;
        this.lengthDisplayTextView = lengthDisplayTextView;
        this.optionGroup = optionGroup;
        this.minutesTextView = minutesTextView;
        this.secondsTextView = secondsTextView;
        this.divider = divider;
    }
    @Override
    public View getRoot() {
        // Returns the first constructor argument, the outer NestedScrollView.
        return scrollView;
    }
}
