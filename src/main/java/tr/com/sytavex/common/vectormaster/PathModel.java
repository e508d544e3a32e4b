package tr.com.sytavex.common.vectormaster;

import android.graphics.Path;

/**
 * One {@code <path>} of a vector drawable loaded by {@link VectorMasterDrawable}: its name, its
 * shape in viewport units and its paint values. Colour changes take effect on the drawable's next
 * draw (callers then call invalidateSelf()).
 */
public class PathModel {
    private final String name;
    private final Path path;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;
    private final float fillAlpha;
    private final float strokeAlpha;

    public PathModel(String name, Path path, int fillColor, int strokeColor, float strokeWidth,
                     float fillAlpha, float strokeAlpha) {
        this.name = name;
        this.path = path;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillAlpha = fillAlpha;
        this.strokeAlpha = strokeAlpha;
    }

    public String getName() {
        return name;
    }

    public Path getPath() {
        return path;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }
}
