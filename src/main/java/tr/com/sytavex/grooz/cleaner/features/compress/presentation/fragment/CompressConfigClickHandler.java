/*
 * Dispatches clicks for CompressConfigFragment to one of three static handlers, picked by the kind
 * passed in when the listener is created.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import android.view.View;

public final class CompressConfigClickHandler implements View.OnClickListener {
    public final int kind;
    public final CompressConfigFragment fragment;

    public CompressConfigClickHandler(CompressConfigFragment compressConfigFragment, int n) {
        this.kind = n;
        this.fragment = compressConfigFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 compresses and kind 0 breaks out of the switch to close the window. Any other
        // value, such as 2, runs the random-image handler.
        switch (this.kind) {
            default: {
                CompressConfigFragment.onRandomImageClick(this.fragment, view);
                return;
            }
            case 1: {
                CompressConfigFragment.onCompressClick(this.fragment, view);
                return;
            }
            case 0: 
        }
        CompressConfigFragment.onCloseWindowClick(this.fragment, view);
    }
}
