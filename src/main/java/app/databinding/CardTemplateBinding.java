package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a card template layout. It only holds references to views it is given; it does
 * not inflate, measure or attach anything.
 */
public final class CardTemplateBinding implements ViewBinding {

    public final TextView actionView;

    public final MaterialCardView cardFour;

    public final MaterialCardView cardOne;

    public final MaterialCardView cardThree;

    public final MaterialCardView cardTwo;

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView priceView;

    public final TextView ratingView;

    public final LinearLayout rootLayout;

    public final ViewSwitcher switcher;

    public final TextView subtitleView;

    public final TextView titleView;

    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2 cardInfo;
    /**
     * Parameter order differs from the order the fields are declared in, so callers must pass
     * views in the order listed here, not as the fields appear above.
     */
    public CardTemplateBinding(LinearLayout rootLayout, LinearLayout contentLayout, FrameLayout frameContainer, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, MaterialCardView cardOne, MaterialCardView cardTwo, MaterialCardView cardThree, MaterialCardView cardFour, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2 cardInfo, ViewSwitcher switcher, TextView titleView, TextView subtitleView, TextView priceView, TextView ratingView, TextView actionView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardInfo = cardInfo;
        this.switcher = switcher;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.actionView = actionView;
    }
    /**
     * Always returns rootLayout; contentLayout and frameContainer are kept only as references.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
