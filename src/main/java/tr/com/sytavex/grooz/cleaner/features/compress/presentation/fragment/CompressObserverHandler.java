/*
 * Adapts three observer callbacks to one single-argument function with two captured objects whose
 * types depend on the kind. The incoming value is cast per kind and passed on with both captured
 * objects.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import kotlin.jvm.functions.Function1;
import java.util.List;

import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState;
import tr.com.sytavex.grooz.cleaner.databinding.FragmentImageCompressBinding;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog;
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel;

public final class CompressObserverHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompressObserverHandler(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 pairs a CompressDoneFragment and view model with a DeleteState, and kind 1 pairs
        // a dialog and CompressConfigFragment with a list. Any other kind pairs a binding and
        // ImageListFragment with a sequence, and mismatched types throw ClassCastException.
        switch (this.kind) {
            default: {
                return ImageListFragment.onAlbumSelected((FragmentImageCompressBinding)this.first, (ImageListFragment)this.second, (kotlin.sequences.Sequence)object);
            }
            case 1: {
                return CompressConfigFragment.onDeletedFilesConfirmed((CompressDialog)this.first, (CompressConfigFragment)this.second, (List)object);
            }
            case 0: 
        }
        return CompressDoneFragment$setupObservers$1$2.onDeleteStateChanged((CompressDoneFragment)this.first, (CompressViewModel)this.second, (DeleteState)object);
    }
}
