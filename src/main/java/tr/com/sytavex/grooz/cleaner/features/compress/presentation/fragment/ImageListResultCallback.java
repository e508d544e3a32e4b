/*
 * Receives activity results for ImageListFragment and CompressDoneFragment through one callback
 * type. The kind decides both the fragment cast and how the result object is read.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;

public final class ImageListResultCallback implements ActivityResultCallback {
    public final int kind;
    public final Fragment fragment;

    public ImageListResultCallback(Fragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Kind 0 expects an ActivityResult and kind 1 a Boolean, both for ImageListFragment. Other
        // kinds send an ActivityResult to CompressDoneFragment, and a wrongly typed result throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                CompressDoneFragment.onIntentSenderResult((CompressDoneFragment)this.fragment, (ActivityResult)object);
                return;
            }
            case 0: {
                ImageListFragment.onManageStorageResult((ImageListFragment)this.fragment, (ActivityResult)object);
                return;
            }
            case 1: 
        }
        ImageListFragment.onPermissionResult((ImageListFragment)this.fragment, (Boolean)object);
    }
}
