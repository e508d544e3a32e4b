package app.permission.biometric;

import android.app.Activity;

import com.jallania.applockpro.features.settings.presentation.activity.FakeCrashMessageActivity;

/**
 * Both cases finish the activity. caseIndex only separates call sites.
 */
public final class FinishActivityTask implements Runnable {
    public final int caseIndex;
    public final FakeCrashMessageActivity activity;

    public FinishActivityTask(FakeCrashMessageActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;

        switch (caseIndex) {
            case 0:
                // R8 read its synthetic $r8$clinit field here to force class initialization; the
                // class is already initialized, since activity is an instance of it.
                int i = 0;
                activity.finish();
                break;

            default:
                i = 0;
                activity.finish();
                break;
        }
    }
}
