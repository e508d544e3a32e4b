/*
 * Routes touch events from a View to per-kind handlers, with the stored target cast to the type
 * each kind expects. Most kinds forward the view and event to a static helper and return its
 * answer, which decides whether the event is consumed. Two kinds work inline. One opens a 24-hour
 * time picker for an hour-and-minute text field when the finger lifts and marks that field as
 * active. The other refreshes an adapter's state, with a 300 ms window deciding the click flag.
 */
package app.dispatch;

import models.BiometricStatusPair;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.chartboost.sdk.impl.hh_2;
import com.chartboost.sdk.impl.v2_2;
import com.chartboost.sdk.impl.vl;
import com.jallania.applockpro.features.settings.presentation.view.HourMinutePickerEditText;
import com.skydoves.balloon.Balloon;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.r1_2;
import com.vungle.ads.internal.ui.view.k_2;

import kotlin.jvm.functions.Function2;

import java.lang.ref.WeakReference;
import java.util.List;

import text.StringUtils;

import app.callbacks2.AlertInIncorrectAdapter;

import listeners.TimeSetListener;
import listeners.DialogColorListener;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        BiometricStatusPair split;
        int intValue;
        int intValue2;
        switch (this.kind) {
            case 0:
                return r1_2.a((r1_2) obj, view, motionEvent);
            case 1:
                return k_2.a((k_2) obj, view, motionEvent);
            case 2:
                WeakReference activeRef = HourMinutePickerEditText.activeDialogRef;
                // Action 1 is MotionEvent.ACTION_UP, so the picker opens when the finger lifts,
                // not on press or move.
                if (motionEvent.getAction() == 1) {
                    activeRef = HourMinutePickerEditText.activeDialogRef;
                    // The previously active field is held weakly in a static. If it has been
                    // collected, or none was set yet, its background reset is skipped.
                    if (activeRef != null) {
                        HourMinutePickerEditText hourMinutePickerEditText = (HourMinutePickerEditText) activeRef.get();
                        if (hourMinutePickerEditText != null) {
                            hourMinutePickerEditText.setBackgroundResource(2131232590);
                        }
                    }
                    HourMinutePickerEditText hourMinutePickerEditText2 = (HourMinutePickerEditText) obj;
                    hourMinutePickerEditText2.setBackgroundResource(2131232589);
                    // This field becomes the active one, so the next field touched resets this
                    // field's background.
                    HourMinutePickerEditText.activeDialogRef = new WeakReference<>(hourMinutePickerEditText2);
                    // The text is expected as "hour:minute"; anything unparsable falls back to 00:00.
                    try {
                        List parts = StringUtils.split(String.valueOf(hourMinutePickerEditText2.getText()), new String[]{":"}, 0, 6);
                        // E.g. text "7:45" gives hour 7 and minute 45. Text without a colon leaves
                        // one part, so get(1) throws and the catch supplies zeros.
                        split = new BiometricStatusPair(Integer.parseInt((String) parts.get(0)), Integer.parseInt((String) parts.get(1)));
                    } catch (Exception e) {
                        split = new BiometricStatusPair(Integer.valueOf(0), Integer.valueOf(0));
                    }
                    intValue = ((Number) split.first).intValue();
                    intValue2 = ((Number) split.second).intValue();
                    Dialog previousDialog = hourMinutePickerEditText2.timePickerDialog;
                    // Any dialog this field opened before is dismissed, so repeated taps do not
                    // stack pickers.
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                    }
                    // The picker starts at the parsed hour and minute, and the final true requests
                    // 24-hour mode.
                    TimePickerDialog colorTimePickerDialog = new TimePickerDialog(hourMinutePickerEditText2.getContext(), new TimeSetListener(hourMinutePickerEditText2), intValue, intValue2, true);
                    colorTimePickerDialog.setOnShowListener(new DialogColorListener(colorTimePickerDialog));
                    colorTimePickerDialog.show();
                    // Stored so the next tap on this field can dismiss it.
                    hourMinutePickerEditText2.timePickerDialog = colorTimePickerDialog;
                }
                // Every event is consumed for this kind, not only ACTION_UP, so the view's own
                // touch handling never runs.
                return true;
            case 3:
                return ApsAdViewImpl.d((ApsAdViewImpl) obj, view, motionEvent);
            case 4:
                return Balloon.k((Function2) obj, view, motionEvent);
            case 5:
                return AndroidWebViewContainer.a((AndroidWebViewContainer) obj, view, motionEvent);
            case 6:
                AlertInIncorrectAdapter alertInIncorrectAdapter = (AlertInIncorrectAdapter) obj;
                if (motionEvent.getAction() == 1) {
                    // Example: a last touch at 1000 ms and this one at 1200 ms gives 200, so
                    // clickEnabled keeps its value from the earlier touch, normally true. At 1500
                    // ms the gap is 500, and the flag is cleared before refreshState runs. A
                    // negative gap, as after a system clock change, is also treated as outside the
                    // window.
                    long currentTimeMillis = System.currentTimeMillis() - alertInIncorrectAdapter.lastClickTime;
                    // Only a touch outside the 300 ms window since the last one clears the flag first.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        alertInIncorrectAdapter.clickEnabled = false;
                    }
                    alertInIncorrectAdapter.refreshState();
                    // The flag and timestamp are set after the refresh, so each touch starts the
                    // next 300 ms window.
                    alertInIncorrectAdapter.clickEnabled = true;
                    alertInIncorrectAdapter.lastClickTime = System.currentTimeMillis();
                }
                // Returning false leaves the event to the view's own handling.
                return false;
            case 7:
                return v2_2.a((hh_2) obj, view, motionEvent);
            case 8:
                return vl.a((GestureDetector) obj, view, motionEvent);
            default:
                // Kind 9 and any other unlisted value go to the interstitial activity's handler.
                return ApsInterstitialActivity.c((ApsInterstitialActivity) obj, view, motionEvent);
        }
    }
}
