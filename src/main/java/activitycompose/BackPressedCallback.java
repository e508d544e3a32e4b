/*
 * Back-press callback that runs whatever zero-argument function the Compose state holds at press
 * time, so changing that state's value changes the handler without registering a new callback.
 */
package activitycompose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final MutableState onBackPressed;

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.onBackPressed.getValue()).invoke();
    }

    /**
     * The boolean is passed to the base class as the initial enabled flag.
     */
    public BackPressedCallback(MutableState mutableState, boolean z) {
        super(z);
        this.onBackPressed = mutableState;
    }
}
