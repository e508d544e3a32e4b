/*
 * Packs the arguments of a composable call so it can be run again later as a two-argument
 * (Composer, Int) function. The selector picks one of two bodies. Kind 0 casts the eight stored
 * objects to the parameters of UserActionInMemoryDataSource.AppLockScreen and calls it. Any other
 * kind hands seven of them to a stored ComposableLambdaImpl. Both bodies work out the changed
 * flags from the stored int, not from the incoming Int.
 */
package app.lock.coroutines;

import apps.AppsUiState;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class LockSetupAction implements Function2 {
    public final int $$default;
    public final int $$changedSurfaceWrapper;
    public final Object $addToLockedAppsList$delegate;
    public final Object $onBiometricAuthWrapper;
    public final Object $onManagePermissionWrapper;
    public final Object $onOpenSettingsWrapper;
    public final Object $startMonitorService$delegate;
    public final Object $updateShortcut$delegate;
    public final Object $uriHandler;
    public final Object $uri_handler;

    /**
     * The objects are stored in constructor order. Field names do not match what the slots hold,
     * so the casts in invoke decide what each slot must contain for each kind.
     */
    public LockSetupAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, int i, int i2) {
        this.$$default = i2;
        this.$startMonitorService$delegate = obj;
        this.$addToLockedAppsList$delegate = obj2;
        this.$updateShortcut$delegate = obj3;
        this.$onOpenSettingsWrapper = obj4;
        this.$onManagePermissionWrapper = obj5;
        this.$uriHandler = obj6;
        this.$uri_handler = obj7;
        this.$onBiometricAuthWrapper = obj8;
        this.$$changedSurfaceWrapper = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$default) {
            case 0:
                Function0 $onBiometricAuthWrapper$inlined = (Function0) this.$onBiometricAuthWrapper;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 ORs 1 into the stored value before updateChangedFlags. For example, a
                // stored 6 becomes 7 and is then passed through updateChangedFlags.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changedSurfaceWrapper | 1);
                UserActionInMemoryDataSource.AppLockScreen((Modifier) this.$startMonitorService$delegate, (AppsUiState) this.$addToLockedAppsList$delegate, (Pair) this.$updateShortcut$delegate, (Function1) this.$onOpenSettingsWrapper, (Function2) this.$onManagePermissionWrapper, (Function2) this.$uriHandler, (Function0) this.$uri_handler, $onBiometricAuthWrapper$inlined, $composer, $changed);
                return Unit.INSTANCE;
            default:
                // The last slot is passed without a cast, so this kind accepts any object there.
                Object $onBiometricAuthWrapper$inlined2 = this.$onBiometricAuthWrapper;
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here the 1 is ORed after updateChangedFlags, the reverse of kind 0, so the low
                // bit is set on the result itself.
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changedSurfaceWrapper) | 1;
                ((ComposableLambdaImpl) this.$startMonitorService$delegate).invoke(this.$addToLockedAppsList$delegate, this.$updateShortcut$delegate, this.$onOpenSettingsWrapper, (AtomicReference) this.$onManagePermissionWrapper, this.$uriHandler, this.$uri_handler, $onBiometricAuthWrapper$inlined2, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
