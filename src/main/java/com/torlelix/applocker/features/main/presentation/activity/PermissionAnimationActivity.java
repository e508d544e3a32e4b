/*
 * Screen that shows a two-step permission guide. It inflates the layout, looks up each required
 * child view in turn and builds ChangeRecoveryKeywordBinding from them, throwing if any view is
 * missing. It shows the root on a transparent background. When the "key" extra is "usage" or
 * "overlay", it animates the flipper, and it attaches one click listener to each button. The
 * binding, kept in b, is the only state shared after onCreate.
 */
package com.torlelix.applocker.features.main.presentation.activity;

import binding.ChangeRecoveryKeywordBinding;

import main.PermissionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelix.applocker.R;
import com.google.android.material.button.MaterialButton;

import ui.PurchaseBackgrounds;

public final class PermissionAnimationActivity extends AppCompatActivity {
    /**
     * Set only once every required view has been found, so every later use of b has all of its
     * views present.
     */
    public ChangeRecoveryKeywordBinding b;

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Inflated without a parent, so the root gets no layout params until setContentView
        // attaches it.
        View view = getLayoutInflater().inflate(R.layout.dialog_change_number_last, null, false);
        // id always holds the view being looked up right now. If a lookup returns null, the chain
        // falls through to the throw with that id, so the message names the first missing view,
        // for example the flipper when only it is absent.
        int id = R.id.buttonGoToAppSetting;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonGoToAppSetting);
        if (materialButton != null) {
            id = R.id.buttonGrantPermission;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonGrantPermission);
            if (materialButton2 != null) {
                id = R.id.cardViewFirst;
                CardView cardViewFirst = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewFirst);
                if (cardViewFirst != null) {
                    id = R.id.cardViewSecond;

                    CardView cardViewSecond = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewSecond);

                    if (cardViewSecond != null) {

                        id = R.id.flipper;

                        ViewFlipper vFlip = (ViewFlipper) ViewBindings.findChildViewById(view, R.id.flipper);
                        if (vFlip != null) {
                            id = R.id.lottieView;
                            LottieAnimationView lavL = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieView);
                            if (lavL != null) {
                                id = R.id.setting;
                                ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.setting);
                                if (iv != null) {
                                    id = R.id.stepFirst;
                                    ConstraintLayout cSt = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.stepFirst);
                                    if (cSt != null) {
                                        id = R.id.stepSecond;
                                        ConstraintLayout cSt2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.stepSecond);
                                        if (cSt2 != null) {
                                            id = R.id.titleFirst;
                                            TextView textViewT1 = (TextView) ViewBindings.findChildViewById(view, R.id.titleFirst);
                                            if (textViewT1 != null) {
                                                id = R.id.titleSecond;
                                                TextView textViewT2 = (TextView) ViewBindings.findChildViewById(view, R.id.titleSecond);
                                                if (textViewT2 != null) {
                                                    // The twelve views are passed in lookup order, and
                                                    // this is the only place b is assigned.
                                                    ChangeRecoveryKeywordBinding binding = new ChangeRecoveryKeywordBinding((ConstraintLayout) view, materialButton, materialButton2, cardViewFirst, cardViewSecond, vFlip, lavL, iv, cSt, cSt2, textViewT1, textViewT2);
                                                    this.b = binding;

                                                    ConstraintLayout root;
                                                    // The switch value is the constant 0, so the first
                                                    // case always runs, and both branches pick the same
                                                    // root anyway.
                                                    switch (0) {
                                                        case 0:
                                                            root = (ConstraintLayout) binding.rootLayout;
                                                            break;
                                                        default:
                                                            root = (ConstraintLayout) binding.rootLayout;
                                                            break;
                                                    }
                                                    setContentView(root);
                                                    // A transparent window background lets the screen
                                                    // behind show around the guide cards.
                                                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                                    Intent intent = getIntent();

                                                    // A missing extra gives null, which skips the
                                                    // animation block entirely.
                                                    String stringExtra = intent.getStringExtra("key");
                                                    // Both permission keys start the flipper animation.
                                                    if (stringExtra != null) {
                                                        // The hash comparison only narrows the choice.
                                                        // equals then confirms the exact string, so another
                                                        // string with a matching hash still does nothing.
                                                        // Any value other than "usage" or "overlay" leaves
                                                        // the flipper still.
                                                        int hashCode = stringExtra.hashCode();
                                                        if (hashCode != -1091287984) {
                                                            if (hashCode == 111574433 && stringExtra.equals("usage")) {
                                                                ViewFlipper flipper = (ViewFlipper) b.flipper;
                                                                // Both keys call animateFlipper with the same
                                                                // arguments, so they behave the same on this screen.
                                                                PurchaseBackgrounds.animateFlipper(flipper, (ConstraintLayout) b.stepLayout);
                                                            }
                                                        } else if (stringExtra.equals("overlay")) {
                                                            ViewFlipper flipper = (ViewFlipper) b.flipper;
                                                            PurchaseBackgrounds.animateFlipper(flipper, (ConstraintLayout) b.stepLayout);
                                                        }
                                                    }
                                                    ((MaterialButton) b.primaryButton).setOnClickListener(new PermissionClickListener(this, 0));
                                                    ((MaterialButton) b.secondaryButton).setOnClickListener(new PermissionClickListener(this, 1));
                                                    // Returns before the throw below, which runs only
                                                    // when a required view is missing.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only if some required lookup returned null. getResourceName turns the id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static final int DEFAULT_MODE = 0;

}
