package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CompressDoneResultHandler implements Function1 {
    public final int kind;
    public final CompressDoneFragment fragment;

    public CompressDoneResultHandler(CompressDoneFragment compressDoneFragment, int n) {
        this.kind = n;
        this.fragment = compressDoneFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 expects a List and reports a selection change. Other kinds expect an
        // OnBackPressedCallback for back handling, and a mismatched argument throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                return CompressDoneFragment.handleBackPressed(this.fragment, (OnBackPressedCallback)object);
            }
            case 0:
        }
        return CompressDoneFragment.onSelectionListChanged(this.fragment, (List)object);
    }
}
