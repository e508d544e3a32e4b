/*
 * Supplies no-argument callbacks for CompressDoneFragment that either dismiss the stop dialog or
 * exit after the stop is confirmed, returning the handler's result.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import kotlin.jvm.functions.Function0;

public final class CompressDoneSupplier implements Function0 {
    public final int kind;
    public final CompressDoneFragment fragment;

    public CompressDoneSupplier(CompressDoneFragment compressDoneFragment, int n) {
        this.kind = n;
        this.fragment = compressDoneFragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 dismisses the dialog, and any other kind takes the exit path.
        switch (this.kind) {
            default: {
                return CompressDoneFragment.exitAfterStopConfirmed(this.fragment);
            }
            case 0:
        }
        return CompressDoneFragment.dismissStopDialog(this.fragment);
    }
}
