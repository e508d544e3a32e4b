/*
 * Shows up to eight entered knock-code taps as a row of indicator views on the lock screen. init
 * collects the eight views from the inflated layout in tap order and hides them all. A controller
 * passes its full click array to setClicks after each tap, and that method reveals only the newest
 * entry, masks the one before it and hides empty slots. The color stored by setIndicatorColors and
 * the flag from setIsSecretIndicator are read by every later setClicks call, so they should be set
 * before taps arrive.
 */
package com.jallania.knockcodeview.views.lockScreen;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jallania.knockcodeview.R;
import com.jallania.knockcodeview.views.setLock.SingleIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class IndicatorLockScreen extends RelativeLayout {
    private View container;

    private SingleIndicatorView indicator1;
    private SingleIndicatorView indicator2;
    private SingleIndicatorView indicator3;
    private SingleIndicatorView indicator4;
    private SingleIndicatorView indicator5;
    private SingleIndicatorView indicator6;
    private SingleIndicatorView indicator7;
    private SingleIndicatorView indicator8;
    /**
     * Holds the eight indicators in slot order, so list index i shows clicks[i]; setClicks,
     * setIndicatorColors and setMargins all index through it.
     */
    private List<SingleIndicatorView> indicators;

    /**
     * When true, setClicks calls showMasked for the newest tap instead of setClick, so the tapped
     * number is never passed to the indicator.
     */
    boolean secretIndicator = false;
    /**
     * Color from the last setIndicatorColors call, passed along by setClicks; stays 0 until that
     * call.
     */
    int color = 0;

    public IndicatorLockScreen(Context context) {
        super(context);
        init(context, null);
    }

    public IndicatorLockScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        container = LayoutInflater.from(context).inflate(R.layout.clicks_lock_screen, this);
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
        // All slots start hidden, and setClicks reveals them as taps arrive.
        for(int i =0;i<indicators.size();i++) {
            indicators.get(i).setVisibility(GONE);
        }
    }
    public void clear(){
        for(SingleIndicatorView indicator : indicators){
            indicator.clear();
        }
        setColorFilter(Color.BLACK);
    }
    public void setIndicatorColors(int color,int width){
        this.color = color;
        for(int i=0;i<indicators.size();i++) {
            indicators.get(i).setIndicatorColor(color,width);
        }
    }
    /**
     * Expects at most eight entries, one per indicator, with -1 marking an empty slot; taps fill
     * from the front, so the newest tap is the last entry before the first -1. Entries that are
     * neither empty nor newest are not touched and keep whatever earlier calls drew.
     */
    public void setClicks(int[] clicks){
        for(int i=0;i<clicks.length;i++){
            int click = clicks[i];
            if(click == -1){
                indicators.get(i).setVisibility(GONE);
            }else {
                // Example: {2,3,-1,-1,-1,-1,-1,-1} skips slot 0 because its next entry is 3, then
                // at slot 1 sees -1 next, shows 3 there and masks slot 0; slots 2 to 7 are hidden.
                if(i<clicks.length-1) {
                    if (clicks[i + 1] == -1) {
                        indicators.get(i).setVisibility(VISIBLE);
                        if (!secretIndicator) {
                            indicators.get(i).setClick(clicks[i], color);
                            if(i>0){
                                //set last to remove color
                                indicators.get(i-1).showMasked(color);
                            }
                        }else{
                            indicators.get(i).showMasked(color);
                        }
                    }
                }else if(i==7){
                    if (!secretIndicator) {
                        indicators.get(i).setVisibility(VISIBLE);
                        indicators.get(i).setClick(clicks[i], color);
                        indicators.get(i-1).showMasked(color);
                    }else{
                        indicators.get(i).showMasked(color);
                    }
                }
            }
        }
    }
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
    public void setIsSecretIndicator(boolean isSecretIndicator){
        this.secretIndicator = isSecretIndicator;
    }
    /**
     * Applies the same margin to all four sides of each indicator; the cast relies on the inflated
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
