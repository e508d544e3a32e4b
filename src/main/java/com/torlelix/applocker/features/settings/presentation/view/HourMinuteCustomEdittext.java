/*
 * A text field for an hours-and-minutes value shown as "HH:MM". It starts at "00:00", wraps the
 * keyboard connection in a HourMinuteInputConnection, and resets itself to "00:00" whenever an
 * edit removes the colon or shortens the text below five characters. applyColorSpan colors a range
 * of the current text.
 */
package com.torlelix.applocker.features.settings.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import c2.HourMinuteInputConnection;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HourMinuteCustomEdittext extends AppCompatEditText {
    public static final int DEFAULT_VALUE = 0;

    public HourMinuteCustomEdittext(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setText("00:00");
        // Places the cursor after the first digit of "00:00".
        setSelection(1);
    }

    public static final void applyColorSpan(HourMinuteCustomEdittext edittext, int start, int end) {
        Spannable text = edittext.getText();
        // Throws if the field has no text, before any span is set.
        Intrinsics.checkNotNull(text);
        text.setSpan(
                new ForegroundColorSpan(Color.parseColor("#333333")),
                start,
                end,
                33);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Intrinsics.checkNotNullParameter(outAttrs, "outAttrs");
        // Every keyboard connection is wrapped, so key input to this field passes through
        // HourMinuteInputConnection.
        return new HourMinuteInputConnection(this, super.onCreateInputConnection(outAttrs));
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        Intrinsics.checkNotNullParameter(text, "text");
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String maskRegex = ":";
        // For example "12:3" (four characters) and "1230" (no colon) both reset, while "12:345" is
        // kept as typed.
        String strText = text.toString();
        // Deleting the colon, or leaving fewer than the five characters of "HH:MM", resets the
        // whole field. The resulting setText calls this method again, but "00:00" passes both
        // tests, so it stops there.
        if (!StringsKt.contains(strText, maskRegex, false) || strText.length() < 5) {
            setText("00:00");
            // Changes the color of the whole field after a reset, and it stays that way until
            // something else changes it.
            setTextColor(Color.parseColor("#777777"));
        }
    }
}
