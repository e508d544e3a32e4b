/*
 * Two-argument callback that forwards either video compression progress or completion to
 * CompressViewModel, picked by kind.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel;

import kotlin.jvm.functions.Function2;

public final class CompressViewModelInvoker implements Function2 {
    public final int kind;
    public final CompressViewModel model;

    public CompressViewModelInvoker(CompressViewModel compressViewModel, int n) {
        this.kind = n;
        this.model = compressViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 reads an Integer and a Float, unboxed with floatValue, so a null second argument
        // throws. Any other kind reads a String and a Long.
        switch (this.kind) {
            default: {
                return CompressViewModel.onVideoCompressFinished(this.model, (String)object, (Long)object2);
            }
            case 0: 
        }
        return CompressViewModel.onVideoCompressProgress(this.model, (Integer)object, ((Float)object2).floatValue());
    }
}
