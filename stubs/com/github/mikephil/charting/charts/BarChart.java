// Stand-in for the chart library (com.github.PhilJay:MPAndroidChart is served only from JitPack,
// not from the build's registries). Own code, with only the members the program calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart view: draws its BarData as bars between a bottom or top x axis and a left and right
 * y axis, with labels, grid lines and axis lines as the axes ask. A tap selects the bar under it
 * (reported to the selection listener) and the marker is drawn over the selected bar.
 */
public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected BarChartRenderer mRenderer;
    private BarData mData;
    private IMarker mMarker;
    private boolean mDrawMarkers = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mTouchEnabled = true;
    private Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private String mNoDataText = "No chart data available.";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The ranges drawn, worked out on each draw.
    private float mXLow;
    private float mXHigh = 1f;
    private float mYLow;
    private float mYHigh = 1f;

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }

    /** null hides the description. */
    public void setDescription(Description description) {
        if (description == null) {
            mDescription = new Description();
            mDescription.setEnabled(false);
        } else {
            mDescription = description;
        }
    }

    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public boolean isDrawMarkersEnabled() { return mDrawMarkers; }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
        invalidate();
    }

    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setNoDataText(String text) { mNoDataText = text; }

    public BarData getData() { return mData; }

    /** New data clears the selection. */
    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public BarChartRenderer getRenderer() { return mRenderer; }

    public void setRenderer(BarChartRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
            invalidate();
        }
    }

    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /**
     * Selects high (null clears the selection); callListener reports it to the selection listener.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : getEntryForHighlight(high);
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[] {high};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public Entry getEntryForHighlight(Highlight high) {
        if (mData == null || high.getDataSetIndex() < 0 || high.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        BarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        for (BarEntry entry : set.getValues()) {
            if (entry.getX() == high.getX()) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The bar under the point, or null when the point is beside every bar.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        RectF bounds = new RectF();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (BarEntry entry : mData.getDataSetByIndex(i).getValues()) {
                getBarBounds(entry, bounds);
                if (x >= bounds.left && x <= bounds.right) {
                    return new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return null;
    }

    /**
     * The rectangle of one bar in view pixels, for the ranges of the last layout.
     */
    public void getBarBounds(BarEntry entry, RectF outputRect) {
        float half = (mData == null ? 0.85f : mData.getBarWidth()) / 2f;
        float base = Math.max(mYLow, Math.min(0f, mYHigh));
        float top = pixelY(entry.getY());
        float bottom = pixelY(base);
        outputRect.set(pixelX(entry.getX() - half), Math.min(top, bottom), pixelX(entry.getX() + half), Math.max(top, bottom));
    }

    private float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXLow) / (mXHigh - mXLow) * mViewPortHandler.contentWidth();
    }

    private float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYLow) / (mYHigh - mYLow) * mViewPortHandler.contentHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            // Tapping the selected bar again clears the selection.
            if (h == null || (valuesToHighlight() && mIndicesToHighlight[0].getX() == h.getX()
                    && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex())) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(12f * density);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float half = mData.getBarWidth() / 2f;
        mXLow = mXAxis.getCustomMinimum() != null ? mXAxis.getCustomMinimum() : mData.getXMin() - half;
        mXHigh = mXAxis.getCustomMaximum() != null ? mXAxis.getCustomMaximum() : mData.getXMax() + half;
        if (mXHigh <= mXLow) {
            mXHigh = mXLow + 1f;
        }
        mYLow = mAxisLeft.getCustomMinimum() != null ? mAxisLeft.getCustomMinimum() : Math.min(0f, mData.getYMin());
        mYHigh = mAxisLeft.getCustomMaximum() != null ? mAxisLeft.getCustomMaximum() : mData.getYMax();
        if (mYHigh <= mYLow) {
            mYHigh = mYLow + 1f;
        }

        float pad = 4f * density;
        float left = pad + labelWidth(mAxisLeft, density);
        float right = pad + labelWidth(mAxisRight, density);
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * density + pad : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        boolean xBoth = mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float top = pad + (xTop || xBoth ? xLabelHeight : 0f);
        float bottom = pad + (!xTop || xBoth ? xLabelHeight : 0f);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);

        drawYAxis(canvas, mAxisLeft, true, density);
        drawYAxis(canvas, mAxisRight, false, density);
        drawXAxis(canvas, xTop, xBoth, density);
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);

        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(mDescription.getTextSize() * density);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset() * density,
                    getHeight() - mDescription.getYOffset() * density, mTextPaint);
        }

        if (mDrawMarkers && mMarker != null && valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e == null) {
                    continue;
                }
                mMarker.refreshContent(e, h);
                mMarker.draw(canvas, pixelX(e.getX()), pixelY(e.getY()));
            }
        }
    }

    private float labelWidth(YAxis axis, float density) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(axis.getTextSize() * density);
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, mTextPaint.measureText(yLabel(axis, i)));
        }
        return widest + axis.getXOffset() * density;
    }

    private float yValue(AxisBase axis, int i) {
        return mYLow + i * (mYHigh - mYLow) / (axis.getLabelCount() - 1);
    }

    private String yLabel(YAxis axis, int i) {
        return axis.getValueFormatter().getAxisLabel(yValue(axis, i), axis);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft, float density) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = isLeft ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            for (int i = 0; i < axis.getLabelCount(); i++) {
                float y = pixelY(yValue(axis, i));
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(axis.getTextSize() * density);
            mTextPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float offset = axis.getXOffset() * density / 2f;
            for (int i = 0; i < axis.getLabelCount(); i++) {
                float value = yValue(axis, i);
                canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis),
                        isLeft ? x - offset : x + offset, pixelY(value) + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean both, float density) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            for (float x = (float) Math.ceil(mXLow); x <= mXHigh; x++) {
                canvas.drawLine(pixelX(x), mViewPortHandler.contentTop(), pixelX(x), mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            if (top || both) {
                canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mLinePaint);
            }
            if (!top || both) {
                canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                        mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mLinePaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(mXAxis.getTextSize() * density);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float gap = mXAxis.getYOffset() * density / 2f;
            // One label per whole x value, where the bars stand.
            for (float x = (float) Math.ceil(mXLow); x <= mXHigh; x++) {
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                if (top || both) {
                    canvas.drawText(label, pixelX(x), mViewPortHandler.contentTop() - gap, mTextPaint);
                }
                if (!top || both) {
                    canvas.drawText(label, pixelX(x), mViewPortHandler.contentBottom() + gap + mTextPaint.getTextSize(), mTextPaint);
                }
            }
        }
    }
}
