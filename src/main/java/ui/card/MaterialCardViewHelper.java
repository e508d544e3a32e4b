/*
 * Holds the drawing state behind a material card view: shadow background, foreground, ripple, and
 * checked-icon layer. The constructor builds the shadow drawable and shape, then pushes that shape
 * to every drawable already made. buildLayerDrawable and updateForeground build the clickable
 * foreground lazily. updateLayerInsets and setCheckedIcon later adjust its checked-icon layer,
 * found by index and id. Insets come from the compat-padding elevation plus the largest corner
 * inset. Check-state changes either set the icon alpha directly or animate from the current
 * checkedAnimationFraction.
 */
package ui.card;

import Ro.u1_2;

import V1.X;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import animation.CardCheckAnimatorListener;

import cn.l;

import com.google.android.material.card.MaterialCardView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.M0_2;

import java.util.WeakHashMap;

import app.media.d_2;
import app.media.g_2;
import app.media.i_2;
import app.media.j_2;

public final class MaterialCardViewHelper {
    /**
     * A quarter circle of radius r reaches r·(1 − cos 45°) ≈ 0.293·r inward at its midpoint; that
     * is the corner inset used below.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0));
    /**
     * Placeholder for a missing checked icon: an empty ColorDrawable on API 28 and lower, null on
     * newer versions.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public final MaterialCardView materialCardView;
    public final g_2 shadowDrawable;
    public final g_2 defaultForeground;
    public final Rect contentPaddingRect = new Rect();
    /**
     * While true, updateBackgroundAndForeground leaves the card's background untouched.
     */
    public boolean backgroundSet = false;
    public boolean checkable;
    public j_2 shapeAppearanceModel;
    public ValueAnimator checkAnimator;
    /**
     * Runs from 0 (unchecked) to 1 (checked); it is the start value for the next animation and
     * scales its duration.
     */
    public float checkedAnimationFraction = 0.0F;
    public final int checkedAnimationDuration;
    public final int uncheckedAnimationDuration;
    public final TimeInterpolator checkInterpolator;
    public g_2 rippleShapeDrawable;
    public ColorStateList strokeColor;
    public RippleDrawable rippleDrawable;
    public LayerDrawable layerDrawable;
    public Drawable foregroundDrawable;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public ColorStateList rippleColor;
    public int checkedIconMargin;
    public int checkedIconSize;
    public int strokeWidth;
    public int gravity;

    /**
     * The order matters: the shape builder copies the shadow drawable's current shape, takes the
     * optional corner size, and only then is applied.
     */
    public MaterialCardViewHelper(MaterialCardView card, AttributeSet attrs, int defStyleRes) {
        this.materialCardView = card;
        shadowDrawable = new g_2(card.getContext(), attrs, 2130969690, defStyleRes);
        shadowDrawable.k(card.getContext());
        shadowDrawable.p();
        u1_2 shapeBuilder = shadowDrawable.b.a.e();
        TypedArray attributes = card.getContext().obtainStyledAttributes(attrs, M9.a_2.f, 2130969690, 2132083010);
        // Optional corner size override from the card's attributes
        if (attributes.hasValue(3)) {
            shapeBuilder.d(attributes.getDimension(3, 0.0F));
        }
        // Created before setShapeAppearance so that the same call also gives this drawable the
        // card's shape.
        defaultForeground = new g_2();
        setShapeAppearance(shapeBuilder.a());
        checkInterpolator = M0_2.U(card.getContext(), 2130969792, N9.a_2.a);
        checkedAnimationDuration = M0_2.T(card.getContext(), 2130969782, 300);
        uncheckedAnimationDuration = M0_2.T(card.getContext(), 2130969781, 300);
        // Recycled only after the last read of the attributes; reading them after this is not
        // allowed.
        attributes.recycle();
    }

    /**
     * For an i_2 treatment with cornerSize 20 the inset is 20·(1 − 0.7071) ≈ 5.86; a d_2 treatment
     * gives 10; any other treatment gives 0.
     */
    public static float getEdgeInset(l edgeCornerTreatment, float cornerSize) {
        if (edgeCornerTreatment instanceof i_2) {
            return (float) ((double) cornerSize * (1.0 - COS_45));
        }
        return edgeCornerTreatment instanceof d_2 ? cornerSize / 2f : 0;
    }

    /**
     * Takes the largest of the four corner insets, pairing treatments a to d of the shape model
     * with each corner's size read from the shadow drawable.
     */
    public final float getMaxCornerInset() {
        return Math.max(
                Math.max(
                        getEdgeInset(
                                shapeAppearanceModel.a, shadowDrawable.i()),
                        getEdgeInset(
                                shapeAppearanceModel.b, shadowDrawable.b.a.f.a(shadowDrawable.h()))),
                Math.max(
                        getEdgeInset(
                                shapeAppearanceModel.c,
                                shadowDrawable.b.a.g.a(shadowDrawable.h())),
                        getEdgeInset(
                                shapeAppearanceModel.d,
                                shadowDrawable.b.a.h.a(shadowDrawable.h()))));
    }

    /**
     * With compat padding and max elevation 8 but no corner insets, vertical is ceil(8 × 1.5) = 12
     * and horizontal is 8; without compat padding both stay 0.
     */
    public final CardInsetDrawable wrapWithInset(Drawable drawable) {
        int insetVertical = 0;
        int insetHorizontal = 0;

        if (materialCardView.getUseCompatPadding()) {
            insetVertical = (int) Math.ceil(materialCardView.getMaxCardElevation() * 1.5F + (shouldApplyCornersInsets() ? getMaxCornerInset() : 0));
            insetHorizontal = (int) Math.ceil(materialCardView.getMaxCardElevation() + (shouldApplyCornersInsets() ? getMaxCornerInset() : 0));
        }

        return new CardInsetDrawable(drawable, insetHorizontal, insetVertical, insetHorizontal, insetVertical);
    }

    /**
     * Both drawables are built once and cached. The checked icon sits at index 2 under a fixed id,
     * so later calls can find and replace it. A rippleColor change after the first build does not
     * reach the cached ripple.
     */
    public final LayerDrawable buildLayerDrawable() {
        if (rippleDrawable == null) {
            rippleShapeDrawable =
                    new g_2(shapeAppearanceModel);
            rippleDrawable =
                    new RippleDrawable(
                            rippleColor, null, rippleShapeDrawable);
        }
        if (layerDrawable == null) {
            Drawable[] layers = {rippleDrawable, defaultForeground, checkedIcon};
            layerDrawable = new LayerDrawable(layers);
            layerDrawable.setId(2, com.google.android.material.R.id.mtrl_card_checked_layer_id);
        }
        return layerDrawable;
    }

    /**
     * Places the checked icon in a corner of a width × height card. It does nothing until
     * buildLayerDrawable has run. For example, with width 200, margin 8, icon 24, no offset and
     * END gravity, the left inset is 168 and the right inset is 8.
     */
    public final void updateLayerInsets(int width, int height) {
        if (layerDrawable == null) {
            return;
        }
        int verticalOffset = 0;
        int horizontalOffset = 0;

        if (materialCardView.getUseCompatPadding()) {
            // Compat padding insets are doubled for the checked icon layer.
            verticalOffset =
                    (int)
                            Math.ceil(
                                    2
                                            * (materialCardView.getMaxCardElevation() * 1.5F
                                            + (shouldApplyCornersInsets() ? getMaxCornerInset() : 0)));
            horizontalOffset =
                    (int)
                            Math.ceil(
                                    2
                                            * (materialCardView.getMaxCardElevation()
                                            + (shouldApplyCornersInsets() ? getMaxCornerInset() : 0)));
        }
        int insetLeft;
        int insetTop;
        int insetRight;
        int insetBottom;
        // Gravity.END carries the relative-direction bit, so a plain RIGHT gravity fails this test
        // and the icon goes on the start side.
        if ((Gravity.END & gravity) == Gravity.END) {
            insetLeft = width - checkedIconMargin - checkedIconSize - horizontalOffset;
            insetRight = checkedIconMargin;
        } else {
            insetLeft = checkedIconMargin;
            insetRight = width - checkedIconMargin - checkedIconSize - horizontalOffset;
        }
        if ((Gravity.BOTTOM & gravity) == Gravity.BOTTOM) {
            insetTop = height - checkedIconMargin - checkedIconSize - verticalOffset;
            insetBottom = checkedIconMargin;
        } else {
            insetTop = checkedIconMargin;
            insetBottom = height - checkedIconMargin - checkedIconSize - verticalOffset;
        }
        WeakHashMap weakViewMap = X.a;
        // LayerDrawable does not respect padding layout direction, so when layout direction is RTL
        // the left and right insets are swapped.
        if (materialCardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            layerDrawable.setLayerInset(2, insetRight, insetTop, insetLeft, insetBottom);
        } else {
            layerDrawable.setLayerInset(2, insetLeft, insetTop, insetRight, insetBottom);
        }
    }

    /**
     * Does nothing when no checked icon is set. The animation duration scales with the distance
     * left. For example, from fraction 0.5 toward checked with a 300 ms duration, it runs 0.5 ×
     * 300 = 150 ms.
     */
    public final void setCheckedState(boolean checked, boolean animate) {
        Drawable checkIcon = checkedIcon;
        if (checkIcon != null) {
            if (animate) {
                float end = checked ? 1.0F : 0.0F;
                float rangeFraction = checked ? 1.0F - checkedAnimationFraction : checkedAnimationFraction;
                // Cancels any running animation first so that two animators never drive the
                // fraction at once.
                if (checkAnimator != null) {
                    checkAnimator.cancel();
                    checkAnimator = null;
                }
                checkAnimator = ValueAnimator.ofFloat(checkedAnimationFraction, end);
                checkAnimator.addUpdateListener(
                        new CardCheckAnimatorListener(this, 2));
                checkAnimator.setInterpolator(checkInterpolator);
                checkAnimator.setDuration((long) ((checked ? checkedAnimationDuration : uncheckedAnimationDuration) * rangeFraction));
                checkAnimator.start();
            } else {
                checkIcon.setAlpha(checked ? 255 : 0);
                // Keeps the fraction in step with the alpha just set, so a later animation starts
                // from the right point.
                checkedAnimationFraction = checked ? 1.0F : 0.0F;
            }
        }
    }

    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            // mutate() lets the tint apply to this copy without touching other drawables that
            // share the same state.
            this.checkedIcon = checkedIcon.mutate();
            this.checkedIcon.setTintList(checkedIconTint);
            setCheckedState(materialCardView.isChecked(), false);
        } else {
            this.checkedIcon = TRANSPARENT_DRAWABLE;
        }
        if (layerDrawable != null) {
            // Swaps the icon into an existing layer by id; if the layer is not built yet,
            // buildLayerDrawable picks up the new icon when it runs.
            layerDrawable.setDrawableByLayerId(com.google.android.material.R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public final void setShapeAppearance(j_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        shadowDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // The shadow drawable's x flag is kept as the negation of its l() check, recomputed on
        // each shape change.
        shadowDrawable.x = !shadowDrawable.l();
        if (defaultForeground != null) {
            defaultForeground.setShapeAppearanceModel(shapeAppearanceModel);
        }
        // The ripple shape exists only after buildLayerDrawable, so earlier shape changes reach it
        // when it is first created.
        if (rippleShapeDrawable != null) {
            rippleShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Corner insets apply only when all three hold: corner overlap is prevented, the shadow
     * drawable's l() check passes, and compat padding is on.
     */
    public final boolean shouldApplyCornersInsets() {
        return materialCardView.getPreventCornerOverlap() &&
                shadowDrawable.l() &&
                materialCardView.getUseCompatPadding();
    }

    /**
     * If the card is not clickable, this climbs past each view that takes its state from its
     * parent and answers with the clickability of the last one reached.
     */
    public final boolean isClickableInHierarchy() {
        View view = materialCardView;
        if (view.isClickable()) {
            return true;
        }
        // Walk up while the view takes its state from a parent view.
        while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    public final void updateForeground() {
        Drawable newForegroundDrawable =
                isClickableInHierarchy() ? buildLayerDrawable() : defaultForeground;

        // Leaves the view alone when the choice is unchanged. An existing InsetDrawable is reused
        // so that its insets stay the same.
        if (foregroundDrawable != newForegroundDrawable) {
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                // Updates the foreground inside the inset drawable.
                ((InsetDrawable) materialCardView.getForeground())
                        .setDrawable(newForegroundDrawable);
            } else {
                materialCardView.setForeground(wrapWithInset(newForegroundDrawable));
            }
        }

        foregroundDrawable = newForegroundDrawable;
    }

    /**
     * For example, with a max corner inset of 10 and a card radius of 20, the offset is (int)(10 −
     * 5.86) = 4, added to each side of the stored content padding. The subtraction applies only
     * when corner overlap is prevented and compat padding is on, and in that case the added inset
     * applies too.
     */
    public final void updateContentPadding() {
        boolean shouldAddCornerPaddingOutsideCardBackground = (materialCardView.getPreventCornerOverlap()
                && !shadowDrawable.l())
                || shouldApplyCornersInsets();
        // Corner padding already applied by the parent card view is subtracted.
        int offset =
                (int)
                        ((shouldAddCornerPaddingOutsideCardBackground ? getMaxCornerInset() : 0)
                                - (materialCardView.getPreventCornerOverlap()
                                && materialCardView.getUseCompatPadding()
                                ? (float) ((1 - COS_45) * materialCardView.getCardViewRadius())
                                : 0));

        materialCardView.setAncestorContentPadding(
                contentPaddingRect.left + offset, contentPaddingRect.top + offset,
                contentPaddingRect.right + offset, contentPaddingRect.bottom + offset);
    }

    /**
     * The background is replaced only while no custom background is marked; the foreground is
     * always wrapped again with freshly computed insets.
     */
    public final void updateBackgroundAndForeground() {
        if (!backgroundSet) {
            materialCardView.setBackgroundInternal(wrapWithInset(shadowDrawable));
        }
        materialCardView.setForeground(wrapWithInset(foregroundDrawable));
    }
}
