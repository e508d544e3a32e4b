/*
 * Routes clicks from one listener type to three fragment actions, chosen by an integer fixed at
 * construction, so one class can serve several views. The stored fragment and binding are cast to
 * whatever types the chosen action needs.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.fragment.app.Fragment;

import tr.com.sytavex.grooz.cleaner.databinding.FragmentCompressDoneBinding;
import tr.com.sytavex.grooz.cleaner.databinding.FragmentImageCompressBinding;

public final class CompressBindingClickHandler implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final ViewBinding binding;

    public CompressBindingClickHandler(Fragment fragment, ViewBinding binding, int n) {
        this.kind = n;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 act on ImageListFragment with its image-compress binding, and every other
        // kind falls through to CompressDoneFragment below. A fragment or binding of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ImageListFragment.showAlbumDialog((ImageListFragment)this.fragment, (FragmentImageCompressBinding)this.binding, view);
                return;
            }
            case 1: {
                ImageListFragment.onSelectAllClick((ImageListFragment)this.fragment, (FragmentImageCompressBinding)this.binding, view);
                return;
            }
            default: 
        }
        CompressDoneFragment.onSelectAllClick((CompressDoneFragment)this.fragment, (FragmentCompressDoneBinding)this.binding, view);
    }
}
