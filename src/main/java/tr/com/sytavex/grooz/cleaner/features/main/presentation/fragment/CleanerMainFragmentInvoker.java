/*
 * A single Function1 implementation that routes an incoming value to one of three
 * CleanerMainFragment handlers by caseId and returns whatever that handler returns.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import kotlin.jvm.functions.Function1;

import androidx.activity.OnBackPressedCallback;

import java.util.List;

public final class CleanerMainFragmentInvoker implements Function1 {
    public final int caseId;
    public final CleanerMainFragment fragment;

    public CleanerMainFragmentInvoker(CleanerMainFragment cleanerMainFragment, int i) {
        this.caseId = i;
        this.fragment = cleanerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // caseId picks both handler and cast: 0 expects an Integer, 1 a List, anything else an
        // OnBackPressedCallback; a mismatch throws ClassCastException.
        switch (this.caseId) {
            case 0:
                // A null Integer passes the cast unchanged and reaches the handler as null.
                return CleanerMainFragment.onBlurryCountChangedLambda(this.fragment, (Integer) obj);
            case 1:
                return CleanerMainFragment.onBlurryPhotosChangedLambda(this.fragment, (List) obj);
            // Any caseId other than 0 or 1, negatives included, ends here, with the argument
            // treated as an OnBackPressedCallback.
            default:
                return CleanerMainFragment.onBackPressedCallbackLambda(this.fragment, (OnBackPressedCallback) obj);
        }
    }
}
