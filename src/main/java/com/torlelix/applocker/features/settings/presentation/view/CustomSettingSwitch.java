/*
 * A settings row that inflates its own layout, holding a text label and an RMSwitch. When XML
 * attributes are given, the constructor sets the label text and the initial checked state from
 * them and attaches a SwitchStateListener to the switch. The getters and setters read and write
 * the switch's checked state directly.
 */
package com.torlelix.applocker.features.settings.presentation.view;

import Q7.StyleableAttributes;

import Y6.SettingSwitchListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c2.SwitchStateListener;

import com.torlelix.applocker.R;
import com.rm.rmswitch.RMSwitch;

public final class CustomSettingSwitch extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public final RMSwitch switchView;
    public SettingSwitchListener listener;

    public CustomSettingSwitch(Context constext, AttributeSet attributeSet) {
        super(constext, attributeSet);
        // The last argument attaches the inflated layout to this view, so findViewById below finds
        // the switch and label inside it.
        LayoutInflater.from(getContext())
                .inflate(2131558645, this, true);

        switchView = findViewById(R.id.settings_switch);

        // With no attributes, no label text is set and no switch observer is attached.
        if (attributeSet != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributeSet, StyleableAttributes.customSettingSwitch);


            // Attribute index 1 holds the label; when it is absent the layout's own label text is
            // kept.
            String settingText = array.getString(1);
            if (settingText != null) {
                TextView textView = findViewById(R.id.setting_text);
                textView.setText(settingText);
            }
            boolean initialSwitch = array.getBoolean(0, false);
            // Runs before the observer is added below, so this initial setChecked cannot reach
            // that observer.
            switchView.setChecked(initialSwitch);
            switchView.addSwitchObserver(new SwitchStateListener(this));

            // Recycled only after both attributes are read, since a TypedArray must not be used
            // after recycle.
            array.recycle();
        }
        setClickable(true);
        setFocusable(true);
    }

    public final boolean getSwitch() {
        return switchView.isChecked();
    }

    public final void setChecked(boolean value) {
        switchView.setChecked(value);
    }

    /**
     * Same effect as setChecked; both write straight to the switch.
     */
    public final void setSwitch(boolean value) {
        switchView.setChecked(value);
    }
}
