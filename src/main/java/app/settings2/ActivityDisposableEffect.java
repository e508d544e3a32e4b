/*
 * Compose disposal handler that closes the MainActivity bottom sheet when the effect leaves
 * composition. dispose() checks whether the stored context is a MainActivity and, if so, calls
 * dismissBottomSheet; otherwise it does nothing. Any Exception thrown while dismissing is caught
 * and dropped, so disposal does not fail because of the sheet.
 */
package app.settings2;

import android.content.Context;

import com.jallania.applockpro.features.main.presentation.activity.MainActivity;
import androidx.compose.runtime.DisposableEffectResult;

/**
 * Returned from a DisposableEffect block; Compose calls dispose() once when the effect leaves
 * composition or its keys change.
 */
public final class ActivityDisposableEffect implements DisposableEffectResult {
    /**
     * Chooses a switch branch, but variants 0, 1 and any other value all run identical steps.
     */
    public final int variant;
    /**
     * Only acted on when it is a MainActivity instance; any other Context makes dispose() a no-op.
     */
    public final Context context;

    public ActivityDisposableEffect(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final void dispose() {
        MainActivity mainActivity;
        // No variant changes the outcome; for example, variant 7 falls to default and does exactly
        // what case 0 does.
        switch (this.variant) {
            case 0:
                try {
                    Context context2 = this.context;
                    if (context2 instanceof MainActivity) {
                        mainActivity = (MainActivity) context2;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.dismissBottomSheet();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                try {
                    Context context3 = this.context;
                    if (context3 instanceof MainActivity) {
                        mainActivity = (MainActivity) context3;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.dismissBottomSheet();
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                try {
                    Context context4 = this.context;
                    if (context4 instanceof MainActivity) {
                        mainActivity = (MainActivity) context4;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.dismissBottomSheet();
                        return;
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
