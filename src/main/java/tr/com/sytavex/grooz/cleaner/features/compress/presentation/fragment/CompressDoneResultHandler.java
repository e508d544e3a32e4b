package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import e.v_2;

import java.util.List;

public final class CompressDoneResultHandler implements dm.e_2 {
    public final int kind;
    public final CompressDoneFragment fragment;

    public CompressDoneResultHandler(CompressDoneFragment compressDoneFragment, int n) {
        this.kind = n;
        this.fragment = compressDoneFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 expects a List and reports a selection change. Other kinds expect a v_2 for back
        // handling, and a mismatched argument throws ClassCastException.
        switch (this.kind) {
            default: {
                return CompressDoneFragment.handleBackPressed(this.fragment, (v_2)object);
            }
            case 0:
        }
        return CompressDoneFragment.onSelectionListChanged(this.fragment, (List)object);
    }
}
