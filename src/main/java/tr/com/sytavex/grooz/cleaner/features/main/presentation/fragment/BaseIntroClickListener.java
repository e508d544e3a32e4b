/*
 * Click listener for a BaseIntroFragment whose action comes from caseId: 0 calls goBack on the
 * fragment with 1, and every other value, negatives included, calls onNextClickLambda with the
 * clicked view.
 */
package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import android.view.View;

import tr.com.sytavex.common.extension.ExtensionsKtKt;

public final class BaseIntroClickListener implements View.OnClickListener {
    public final int caseId;
    public final BaseIntroFragment fragment;

    public BaseIntroClickListener(BaseIntroFragment baseIntroFragment, int i) {
        this.caseId = i;
        this.fragment = baseIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ExtensionsKtKt.goBack(this.fragment, 1);
                return;
            default:
                BaseIntroFragment.onNextClickLambda(this.fragment, view);
                return;
        }
    }
}
