/*
 * Text span that paints characters with a shader taken from a ShaderBrush, faded to a fixed alpha.
 * The draw size is kept in snapshot state and the shader in derived state, so the shader is
 * recomputed only when a state it reads changes, not on every draw.
 */
package app.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import paint.TextPaintUtils;

import geometry.PackedSize;

import androidx.compose.ui.graphics.ShaderBrush;

public final class BrushSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderBrush brush;
    public final float alpha;
    /**
     * Under the structural equality policy, writing a size equal to the current one does not count
     * as a change.
     */
    public final MutableState size;
    public final State shader;

    public BrushSpan(ShaderBrush contentType, float alpha) {
        this.brush = contentType;
        this.alpha = alpha;
        // two packed NaN floats: no size known yet
        this.size = SnapshotStateKt.mutableStateOf(new PackedSize(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
        // Derived state caches its value, so reads in updateDrawState reuse it until a state it
        // depends on changes.
        this.shader = SnapshotStateKt.derivedStateOf(new com.skydoves.balloon.internals.a_2(this, 6));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The alpha is applied first, then the shader is set on the paint that text drawing passes
        // in for each draw.
        TextPaintUtils.setAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
