// Stand-in for the chart library (com.github.PhilJay:MPAndroidChart is served only from JitPack,
// not from the build's registries). Own code, with only the members the program calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a BarChart's bars, each in its data set's colour for its index, and their value labels
 * where the data set asks for them. Subclasses change the bar's shape in drawBar.
 */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (BarDataSet set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                mChart.getBarBounds(entry, mBarRect);
                // The animator's phase grows the bar from its base.
                mBarRect.top = mBarRect.bottom - (mBarRect.bottom - mBarRect.top) * mAnimator.getPhaseY();
                mRenderPaint.setColor(set.getColor(j));
                drawBar(c, mBarRect, mRenderPaint);
            }
        }
    }

    /**
     * Draws one bar; the plain renderer draws a rectangle.
     */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        mValuePaint.setTextSize(9f * density);
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry entry = set.getEntryForIndex(j);
                mChart.getBarBounds(entry, mBarRect);
                mValuePaint.setColor(set.getColor(j));
                c.drawText(mChart.getAxisLeft().getValueFormatter().getBarLabel(entry),
                        mBarRect.centerX(), mBarRect.top - 2f * density, mValuePaint);
            }
        }
    }
}
