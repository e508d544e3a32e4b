package tr.com.sytavex.common.ads.common;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectScope;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import tr.com.sytavex.common.compose.components.dialog.AppDialogKt;

/**
 * One class for two lambdas, chosen by variant and bound to a single Activity.
 */
public final class ActivityCallback implements Function1 {
    public final int variant;
    public final Activity activity;

    public ActivityCallback(Activity activity, int n) {
        this.variant = n;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        // variant selects which of the two bound lambdas runs
        switch (this.variant) {
            case 0:
                // The argument must be a WeakReference here and a DisposableEffectScope in the default branch, or
                // the cast throws ClassCastException. Every value other than 0 takes the default
                // branch.
                return Boolean.valueOf(((WeakReference) object).get() == null || ((WeakReference) object).get() == this.activity);
            default:
                return AppDialogKt.dialogActivityEffect(this.activity, (DisposableEffectScope) object);
        }
    }
}
