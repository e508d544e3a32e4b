package activitycompose;

import activitybase.OnBackPressedCallbackBase;

import composeruntime.MutableState;

import functions.Function0;

/**
 * Reads the current lambda from the state on each back press, so updating the state swaps the
 * handler.
 */
public final class BackPressedCallback extends OnBackPressedCallbackBase {
    public final MutableState onBackPressed;

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.onBackPressed.getValue()).invoke();
    }

    public BackPressedCallback(MutableState mutableState, boolean z) {
        super(z);
        this.onBackPressed = mutableState;
    }
}
