/*
 * Wraps the two answers of the stop prompt as no-argument callbacks on CompressConfigFragment and
 * returns the chosen handler's result.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import kotlin.jvm.functions.Function0;

public final class CompressConfigSupplier implements Function0 {
    public final int kind;
    public final CompressConfigFragment fragment;

    public CompressConfigSupplier(CompressConfigFragment compressConfigFragment, int n) {
        this.kind = n;
        this.fragment = compressConfigFragment;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 runs the yes handler, and every other kind runs the cancel handler.
        switch (this.kind) {
            default: {
                return CompressConfigFragment.onStopCompressCancel(this.fragment);
            }
            case 0:
        }
        return CompressConfigFragment.onStopCompressYes(this.fragment);
    }
}
