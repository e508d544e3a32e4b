/*
 * Launcher that passes each launch input on to the RegisteredLauncher in a shared LauncherHolder.
 * It reads the holder's field on every call, so the field can be filled after this object is
 * built.
 */
package activitycompose;

import activityresult.ActivityResultLauncher;
import activityresult.RegisteredLauncher;

import kotlin.Unit;

public final class LauncherCallback extends ActivityResultLauncher {
    public final LauncherHolder holder;

    public LauncherCallback(LauncherHolder launcherHolder) {
        this.holder = launcherHolder;
    }

    @Override
    public final void launch(Object obj) {
        Unit unit;
        RegisteredLauncher launcher = this.holder.launcher;
        if (launcher != null) {
            launcher.dispatch(obj);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null holder.launcher leaves unit null, so launch throws IllegalStateException until
        // the launcher is set.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
