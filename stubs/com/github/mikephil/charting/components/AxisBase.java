// Stand-in for the chart library (com.github.PhilJay:MPAndroidChart is served only from JitPack,
// not from the build's registries). Own code, with only the members the program calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What an axis draws: its line, grid lines and labels, and how labels are formatted. A set
 * minimum or maximum replaces the one taken from the data.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.LTGRAY;
    protected int mLabelCount = 6;
    protected ValueFormatter mAxisValueFormatter;
    protected Float mCustomMinimum;
    protected Float mCustomMaximum;

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setLabelCount(int count) { mLabelCount = Math.max(2, count); }
    public int getLabelCount() { return mLabelCount; }

    public void setValueFormatter(ValueFormatter formatter) { mAxisValueFormatter = formatter; }

    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new DefaultValueFormatter();
        }
        return mAxisValueFormatter;
    }

    public void setAxisMinimum(float min) { mCustomMinimum = min; }
    public void setAxisMaximum(float max) { mCustomMaximum = max; }
    public void resetAxisMinimum() { mCustomMinimum = null; }
    public void resetAxisMaximum() { mCustomMaximum = null; }
    public Float getCustomMinimum() { return mCustomMinimum; }
    public Float getCustomMaximum() { return mCustomMaximum; }
}
