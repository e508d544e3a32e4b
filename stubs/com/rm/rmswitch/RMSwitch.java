package com.rm.rmswitch;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RMSwitch library's switch view (com.rm:rmswitch, not served): an AppCompat
 * switch that tells its observers of each change of its checked state. Only the members the
 * program calls: setChecked/isChecked (inherited), addSwitchObserver and RMSwitchObserver.
 */
public class RMSwitch extends SwitchCompat {
    private List<RMSwitchObserver> observers;

    public RMSwitch(Context context) {
        super(context);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RMSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSwitchObserver(RMSwitchObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // The superclass constructor calls this before the observer list exists.
        if (changed && observers != null) {
            for (RMSwitchObserver observer : new ArrayList<>(observers)) {
                observer.onCheckStateChange(this, checked);
            }
        }
    }

    /** Told the switch and its new checked state after each change. */
    public interface RMSwitchObserver {
        void onCheckStateChange(RMSwitch switchView, boolean isChecked);
    }
}
