/*
 * Draws a row of eight indicator slots for a knock code that is being set. The slots come from the
 * inflated layout and stay hidden until the first setClicks call. Each call redraws every slot
 * from the given array: empty entries get the empty drawable, and taps 1 to 4 are passed on with
 * the width stored by setIndicatorSize. Unlike the lock screen indicator, setClicks never masks or
 * hides a slot, so the whole code stays visible while it is being set.
 */
package com.jallania.knockcodeview.views.setLock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jallania.knockcodeview.R;

import java.util.ArrayList;
import java.util.List;

public class ClicksIndicatorView extends RelativeLayout {
    private View container;

    private SingleIndicatorView indicator1;
    private SingleIndicatorView indicator2;
    private SingleIndicatorView indicator3;
    private SingleIndicatorView indicator4;
    private SingleIndicatorView indicator5;
    private SingleIndicatorView indicator6;
    private SingleIndicatorView indicator7;
    private SingleIndicatorView indicator8;
    private List<SingleIndicatorView> indicators;

    /**
     * Width last given to setIndicatorSize, 50 until then; setClicks passes it along with each
     * tap.
     */
    int indicatorWidth = 50;

    public ClicksIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public ClicksIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        container = LayoutInflater.from(context).inflate(R.layout.clicks_indicator, this);
        indicator1 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_1);
        indicator2 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_2);
        indicator3 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_3);
        indicator4 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_4);
        indicator5 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_5);
        indicator6 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_6);
        indicator7 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_7);
        indicator8 = (SingleIndicatorView)container.findViewById(R.id.inditactor_view_8);
        indicators = new ArrayList<>();
        indicators.add(indicator1);
        indicators.add(indicator2);
        indicators.add(indicator3);
        indicators.add(indicator4);
        indicators.add(indicator5);
        indicators.add(indicator6);
        indicators.add(indicator7);
        indicators.add(indicator8);
        for(int i =0;i<indicators.size();i++) {
            indicators.get(i).setVisibility(GONE);
        }
    }
    /**
     * Sets both dimensions of all eight slots and keeps the width for later setClick calls, so
     * call it before setClicks for taps to use the new width.
     */
    public void setIndicatorSize(int width,int height){
        indicatorWidth = width;
        for(int i=0;i<indicators.size();i++){
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) indicators.get(i).getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            indicators.get(i).requestLayout();
        }
    }
    /**
     * Expects at most eight entries, with slot i showing clicks[i]. Example:
     * {3,-1,-1,-1,-1,-1,-1,-1} shows tap 3 in slot 0 and the empty drawable in the other seven,
     * all visible.
     */
    public void setClicks(int[] clicks){
        for(int i=0;i<clicks.length;i++){
            int click = clicks[i];
            // Values other than -1 and 1 to 4 match no case and leave their slot as it was.
            switch (click){
                case -1:
                    indicators.get(i).setVisibility(VISIBLE);
                    indicators.get(i).setImageResource(R.drawable.ic_knock_code_empty);
                    Log.i("2","----");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    indicators.get(i).setVisibility(VISIBLE);
                    indicators.get(i).setClick(clicks[i],indicatorWidth);
                    break;
            }
        }
    }
    /**
     * Tints all eight slots with the same color.
     */
    public void setColorFilter(int color){
        indicator1.setColorFilter(color);
        indicator2.setColorFilter(color);
        indicator3.setColorFilter(color);
        indicator4.setColorFilter(color);
        indicator5.setColorFilter(color);
        indicator6.setColorFilter(color);
        indicator7.setColorFilter(color);
        indicator8.setColorFilter(color);
    }
    /**
     * Applies the same margin to all four sides of each slot; the cast relies on the inflated
     * layout giving margin-capable params, and requestLayout makes the change take effect.
     */
    public void setMargins(int margin){
        for(int i=0;i<indicators.size();i++){
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) indicators.get(i).getLayoutParams();
            layoutParams.setMargins(margin,margin,margin,margin);
            indicators.get(i).requestLayout();
        }
    }
}
