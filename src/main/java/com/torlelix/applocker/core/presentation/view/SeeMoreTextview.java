/*
 * Text view that, once its laid-out text runs past maxLines, shows a truncated copy ending in "...
 * " plus a colored label, and switches to the full text on click. setText stores the text and
 * schedules applyState for after layout. applyState builds the expanded and collapsed versions
 * from the Layout, and setState shows one of them by calling setText again. setText recognizes its
 * own cached strings by identity, so those calls keep the split instead of clearing it. The
 * constructor installs toggle as the click listener and blocks any replacement.
 */
package com.torlelix.applocker.core.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import attrs.Styleables;

import com.torlelix.applocker.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import readmore.ReadMoreState;
import readmore.StateChangeListener;

public final class SeeMoreTextview extends AppCompatTextView {
    public final StateChangeListener getChangeListener() {
        return null;
    }

    public final void setChangeListener(StateChangeListener value) {
    }

    /**
     * Lines kept in the collapsed form. The default is 4 and can be overridden by attribute index
     * 1. A value of zero or less turns the split off.
     */
    public int maxLines;

    /**
     * Label appended after the ellipsis. It defaults to the show_more string and can be overridden
     * by attribute index 2.
     */
    public String moreLabel;

    public int linkColor;

    /**
     * Which of the two cached texts is shown. It starts COLLAPSED and goes back to COLLAPSED
     * whenever text arrives from outside.
     */
    public ReadMoreState state;
    /**
     * Full text captured by applyState. It stays empty until a split has been made, and so does
     * collapsedText.
     */
    public CharSequence expandedText;

    public CharSequence collapsedText;

    public final ReadMoreState getState() {
        return this.state;
    }

    public SeeMoreTextview(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The field is set before setText, because setText reads state only when the text is foreign.
     * The resulting applyState call returns early because collapsedText is already non-empty.
     */
    private final void setState(ReadMoreState newState) {
        this.state = newState;
        CharSequence text;
        switch (newState) {
            case EXPANDED:
                text = this.expandedText;
                break;
            case COLLAPSED:
                text = this.collapsedText;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.setText(text);
    }

    /**
     * Switches only when the target text is non-empty. Text that fits within maxLines is never
     * split, so clicks on it do nothing.
     */
    public final void toggle() {
        switch (this.state) {
            case EXPANDED:
                if (this.state != ReadMoreState.COLLAPSED && this.collapsedText.length() != 0) {
                    this.setState(ReadMoreState.COLLAPSED);
                    return;
                }
                break;
            case COLLAPSED:
                if (this.state != ReadMoreState.EXPANDED && this.expandedText.length() != 0) {
                    this.setState(ReadMoreState.EXPANDED);
                    return;
                }
                break;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Throwing here keeps the toggle listener installed by the constructor from being
        // replaced.
        throw new UnsupportedOperationException("You can not use OnClickListener in ReadMoreTextView");
    }

    public SeeMoreTextview(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.maxLines = 4;
        String label = context.getString(R.string.show_more);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        this.moreLabel = label;
        this.linkColor = androidx.core.content.ContextCompat.getColor(context, R.color.accent);
        this.state = ReadMoreState.COLLAPSED;
        this.expandedText = "";
        this.collapsedText = "";
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.SEE_MORE_TEXTVIEW, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        this.maxLines = typedArray.getInt(1, this.maxLines);
        String string = typedArray.getString(2);
        if (string == null) string = this.moreLabel;
        this.moreLabel = string;
        this.linkColor = typedArray.getColor(0, this.linkColor);
        typedArray.recycle();
        // Calls super because this class's own override throws.
        super.setOnClickListener(view -> this.toggle());
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Compares by identity, not by equals. Texts passed in by setState keep the split, while
        // any other text, even with equal content, clears it and resets to collapsed.
        if (text != this.expandedText && text != this.collapsedText) {
            this.expandedText = "";
            this.collapsedText = "";
            this.state = ReadMoreState.COLLAPSED;
        }

        // If the view is laid out with no layout pending, applyState is posted to run later.
        // Otherwise it waits for the next layout change.
        if (this.isLaidOut() && !this.isLayoutRequested()) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        } else {
            this.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                    View v,
                    int left,
                    int top,
                    int right,
                    int bottom,
                    int oldLeft,
                    int oldTop,
                    int oldRight,
                    int oldBottom
                ) {
                    // The listener removes itself, so each setText leads to at most one applyState
                    // from this path.
                    SeeMoreTextview.this.removeOnLayoutChangeListener(this);
                    SeeMoreTextview.this.applyState();
                }
            });
        }
    }

    // Splits the laid-out text into its collapsed and expanded forms once it exceeds maxLines
    private final void applyState() {
        Layout layout = this.getLayout();
        // Also skips once a split exists for the current text. New text from outside clears the
        // split first.
        if (layout == null || this.maxLines <= 0 || layout.getLineCount() <= this.maxLines
                || this.collapsedText.length() != 0) {
            return;
        }

        CharSequence text = this.getText();
        // getLineEnd gives the character offset just past the last allowed line. Example: with
        // maxLines 4 and line index 3 ending at 180, the first 180 characters are kept before the
        // label is added.
        int lineEnd = layout.getLineEnd(this.maxLines - 1);
        this.expandedText = text;
        this.collapsedText = this.createTextWithMoreLabel(text.subSequence(0, lineEnd));
        // Reapplies the current state so the display switches to the new collapsed text, or to the
        // full text if expanded.
        this.setState(this.state);
    }

    private final CharSequence createTextWithMoreLabel(CharSequence text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.append("... ").append(this.moreLabel);

        int linkColor = this.linkColor;
        // The span covers only the label. For example, 180 kept characters plus 4 for "... " plus
        // a 9-character label give a length of 193, so the span runs from 184 to 193.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(linkColor),
                spannableStringBuilder.length() - this.moreLabel.length(),
                spannableStringBuilder.length(),
                17);

        return spannableStringBuilder;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public static final int DEFAULT_VALUE;
}
