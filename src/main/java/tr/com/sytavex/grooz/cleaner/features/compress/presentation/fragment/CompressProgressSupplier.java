/*
 * Exposes four no-argument callbacks of CompressProgressFragment for the stop dialog's outcomes,
 * chosen by an integer given at construction. Each callback returns the handler's result to the
 * caller.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import kotlin.jvm.functions.Function0;

public final class CompressProgressSupplier implements Function0 {
    public final int kind;
    public final CompressProgressFragment fragment;

    public CompressProgressSupplier(CompressProgressFragment compressProgressFragment, int n) {
        this.kind = n;
        this.fragment = compressProgressFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 keeps going, 1 pauses, and 2 handles dismissal. Any other value, such as 3,
        // cancels.
        switch (this.kind) {
            default: {
                return CompressProgressFragment.confirmStopCompressCancel(this.fragment);
            }
            case 2: {
                return CompressProgressFragment.onStopDialogDismissed(this.fragment);
            }
            case 1: {
                return CompressProgressFragment.confirmStopCompressPause(this.fragment);
            }
            case 0: 
        }
        return CompressProgressFragment.onStopDialogKeepGoing(this.fragment);
    }
}
