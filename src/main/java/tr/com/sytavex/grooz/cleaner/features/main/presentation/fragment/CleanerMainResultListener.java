/*
 * Activity-result callback for two CleanerMainFragment launchers. caseId 0 treats the result as a
 * Boolean for manageStorageLauncherLambda, and any other id treats it as an ActivityResult for
 * storagePermissionLauncherLambda.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class CleanerMainResultListener implements ActivityResultCallback {
    public final int caseId;
    public final CleanerMainFragment fragment;

    public CleanerMainResultListener(CleanerMainFragment cleanerMainFragment, int i) {
        this.caseId = i;
        this.fragment = cleanerMainFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseId) {
            case 0:
                // The cast must match the launcher's result type, or a ClassCastException is
                // thrown.
                CleanerMainFragment.manageStorageLauncherLambda(this.fragment, (Boolean) obj);
                return;
            default:
                CleanerMainFragment.storagePermissionLauncherLambda(this.fragment, (ActivityResult) obj);
                return;
        }
    }
}
