/*
 * Two fragments share this click listener type, and the kind chosen at construction decides which
 * fragment type the stored reference is cast to and which handler runs.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class CompressFragmentClickHandler implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public CompressFragmentClickHandler(Fragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 saves in CompressDoneFragment, and any other kind closes
        // CompressProgressFragment.
        switch (this.kind) {
            default: {
                CompressProgressFragment.onCloseClick((CompressProgressFragment)this.fragment, view);
                return;
            }
            case 0: 
        }
        CompressDoneFragment.onSaveButtonClick((CompressDoneFragment)this.fragment, view);
    }
}
