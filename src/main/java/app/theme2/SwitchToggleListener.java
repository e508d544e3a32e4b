/*
 * Callback contract for passing an RMSwitch and its new checked state to a listener.
 */
package app.theme2;

import com.rm.rmswitch.RMSwitch;

public interface SwitchToggleListener {
    void onToggle(RMSwitch switchView, boolean checked);
}
