package activitycompose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Created once at class load from the structural equality policy and LOCALS_A_DEFAULT, then shared.
 */
public abstract class DefaultLocalsA {
    public static final ProvidableCompositionLocal locals;

    static {
        AlertInIncorrectViewModel alertInIncorrectViewModel = AlertInIncorrectViewModel.LOCALS_A_DEFAULT;
        SnapshotMutationPolicy composerSentinel = SnapshotStateKt.structuralEqualityPolicy();
        locals = CompositionLocalKt.compositionLocalOf(composerSentinel, alertInIncorrectViewModel);
    }
}
