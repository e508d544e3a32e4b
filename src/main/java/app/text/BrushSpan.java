package app.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import runtime.MutableState;
import runtime.State;

import paint.TextPaintUtils;

import geometry.PackedSize;

import graphics.ContentType;

/**
 * Span that sets text alpha and a shader taken from observable state on each draw.
 */
public final class BrushSpan extends CharacterStyle implements UpdateAppearance {
    public final ContentType brush;
    public final float alpha;
    public final MutableState size;
    public final State shader;

    public BrushSpan(ContentType contentType, float alpha) {
        this.brush = contentType;
        this.alpha = alpha;
        // two packed NaN floats: no size known yet
        this.size = androidx.compose.runtime.d_2.j(new PackedSize(9205357640488583168L));
        this.shader = androidx.compose.runtime.d_2.e(new com.skydoves.balloon.internals.a_2(this, 6));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is set before the shader, and both are read again on every draw pass.
        TextPaintUtils.setAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
