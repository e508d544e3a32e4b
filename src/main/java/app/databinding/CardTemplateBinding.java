/*
 * View binding for the card_template layout. inflate builds the view tree, and bind looks up
 * eighteen children by id, throwing a NullPointerException that names the first id it cannot find.
 * bind casts the root straight to LinearLayout, so the layout's top element must be one. All
 * fields are final and set once by the constructor, and getRoot returns the root layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jallania.applockpro.R;

/**
 * View binding for the card_template layout.
 */
public final class CardTemplateBinding implements ViewBinding {

    public final TextView actionView;

    /**
     * Four cards, found by card_template_card_one to card_template_card_four; each field name
     * matches its id suffix.
     */
    public final MaterialCardView cardFour;

    public final MaterialCardView cardOne;

    public final MaterialCardView cardThree;

    public final MaterialCardView cardTwo;

    public final LinearLayout contentLayout;

    public final FrameLayout frameContainer;

    /**
     * Five icons, found by card_template_icon_one to card_template_icon_five in the same order as
     * the field names.
     */
    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final TextView priceView;

    public final TextView ratingView;

    public final LinearLayout rootLayout;

    /**
     * A ViewSwitcher shows one of its two children at a time; the layout decides which views those
     * are.
     */
    public final ViewSwitcher switcher;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * After a successful bind this is never null, because bind builds it only once the row has
     * been found. Its nested shimmer lookup is not null-checked, so that part can still be null.
     */
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2 cardInfo;
    /**
     * The parameter order differs from the field declaration order, and bind passes its views by
     * position. Reordering parameters here means changing the call in bind to match, or views of
     * the same type, such as the five ImageViews, will silently swap.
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
    @Override
    public View getRoot() {
        // Returns the LinearLayout that bind cast from the inflated root view.
        return rootLayout;
    }

    @NonNull
    public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached and added to the parent by hand only when asked,
        // so the returned binding wraps the card root itself. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.card_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardTemplateBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried, so after a break it names the view
        // that was not found.
        int id;
        // Each step stores its id, looks the view up, and breaks out of this block on null. The
        // block returns only when all eighteen children are present, so falling out of it always
        // means one required view is absent.
        missingId: {
            id = R.id.card_template_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.card_template_frame;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.card_template_icon_one;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.card_template_icon_two;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.card_template_icon_three;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.card_template_icon_four;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.card_template_icon_five;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.card_template_card_one;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.card_template_card_two;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.card_template_card_three;
            MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.card_template_card_four;
            MaterialCardView cardFour = ViewBindings.findChildViewById(rootView, id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.card_template_card_info;
            // Looked up as a plain View because it is searched again below for its shimmer child.
            View cardInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardInfo == null) {
                break missingId;
            }

            id = R.id.card_template_switcher;
            ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.card_template_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.card_template_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.card_template_price;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.card_template_rating;
            TextView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = R.id.card_template_action;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            // The card info row is held through its merged holder, with the row's view in c and
            // its shimmer (stopped once the themes arrive) in d.
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2 cardInfoHolder = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2();
            cardInfoHolder.c = cardInfo;
            cardInfoHolder.d = ViewBindings.findChildViewById(cardInfo, R.id.shimmer);
            // The root cast assumes a LinearLayout. Any other root type fails here with a
            // ClassCastException rather than with the not-found message below.
            return new CardTemplateBinding((LinearLayout) rootView, contentLayout, frameContainer, iconOne, iconTwo, iconThree, iconFour, iconFive, cardOne, cardTwo, cardThree, cardFour, cardInfoHolder, switcher, titleView, subtitleView, priceView, ratingView, actionView);
        }
        // getResourceName turns the stored id into its package:type/name form. For example, if the
        // title lookup fails, the message names a resource ending in id/card_template_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
