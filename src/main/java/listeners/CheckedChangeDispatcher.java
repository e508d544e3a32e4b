/*
 * Routes a CompoundButton check event to one of four view types, chosen by listenerType at
 * construction. The stored view is cast to the type for that branch, so a type paired with another
 * kind of view throws ClassCastException on the first event. Type 0 advances a three-state
 * checkbox, 1 forwards to a chip's own listener, 2 goes to CleanerDocumentView's handler, and any
 * other value goes to CleanerMediaView's.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.jallania.applockpro.features.settings.presentation.view.CheckboxThreeState;

import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerMediaView;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int listenerType;
    public final View view;

    public CheckedChangeDispatcher(View view, int listenerType) {
        this.listenerType = listenerType;
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.listenerType) {
            case 0:
                // Cycle the three states: -1 -> 0 -> 1 -> -1
                int nextState = 0;
                CheckboxThreeState checkboxThreeState = (CheckboxThreeState) this.view;
                int currentState = checkboxThreeState.state;
                if (currentState != -1) {
                    if (currentState != 0) {
                        if (currentState == 1) {
                            nextState = -1;
                        }
                    } else {
                        nextState = 1;
                    }
                }
                checkboxThreeState.state = nextState;
                // Called after the new state is stored, so the checkbox displays it.
                checkboxThreeState.refreshState();
                return;
            case 1:
                Chip chip = (Chip) this.view;
                // The event passes on unchanged, with the same button and flag; when the chip has
                // no listener, nothing happens.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.f;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 2:
                CleanerDocumentView.onCheckedChange((CleanerDocumentView) this.view, compoundButton, isChecked);
                return;
            default:
                CleanerMediaView.onCheckedChanged((CleanerMediaView) this.view, compoundButton, isChecked);
                return;
        }
    }
}
