package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the rate-us dialog (layout dialog_rate_us) whose root is a ConstraintLayout.
 */
public final class BiometricScreenBinding implements ViewBinding {

    // Selects which layout variant this binding was created for
    public final int variant;

    public final ConstraintLayout rootLayout;

    public final ImageView headerImage;

    public final AppCompatImageView ratingImage;

    public final AppCompatRatingBar ratingBar;

    public final TextView descriptionText;

    public final TextView titleText;

    public final TextView btnDecline;

    public final TextView subtitleText;

    public final TextView thanksText;
    public BiometricScreenBinding(ConstraintLayout rootLayout, ImageView headerImage, AppCompatImageView ratingImage, AppCompatRatingBar ratingBar, TextView descriptionText, TextView titleText, TextView btnDecline, TextView subtitleText, TextView thanksText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.ratingImage = ratingImage;
        this.ratingBar = ratingBar;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.btnDecline = btnDecline;
        this.subtitleText = subtitleText;
        this.thanksText = thanksText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
