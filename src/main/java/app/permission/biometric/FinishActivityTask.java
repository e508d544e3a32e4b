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
                // Reading this static field forces FakeCrashMessageActivity's class initialization
                // before finish.
                int i = FakeCrashMessageActivity.$r8$clinit;
                activity.finish();
                break;

            default:
                i = FakeCrashMessageActivity.$r8$clinit;
                activity.finish();
                break;
        }
    }
}
