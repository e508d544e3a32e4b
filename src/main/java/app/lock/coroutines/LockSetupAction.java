package app.lock.coroutines;

import apps.AppsUiState;

import Ol.D_2;

import d0.x_2;

import java.util.concurrent.atomic.AtomicReference;

import q0.t_2;

/**
 * Runs one of two composable bodies chosen by $$default; the field names do not match what each
 * field holds, so the casts in invoke() fix each field's type.
 */
public final class LockSetupAction implements dm.g_2 {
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
     * i is the changed-flags value and i2 the branch tag; obj through obj8 fill the fields in the
     * order assigned below.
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
        // Tag 0 calls AppLockScreen and any other tag calls j; a field of the wrong type fails
        // with ClassCastException.
        switch (this.$$default) {
            case 0:
                dm.a_2 $onBiometricAuthWrapper$inlined = (dm.a_2) this.$onBiometricAuthWrapper;
                d0.m_2 $composer = (d0.m_2) obj;
                ((Integer) obj2).intValue();
                int $changed = x_2.y(this.$$changedSurfaceWrapper | 1);
                UserActionInMemoryDataSource.AppLockScreen((t_2) this.$startMonitorService$delegate, (AppsUiState) this.$addToLockedAppsList$delegate, (Ol.m_2) this.$updateShortcut$delegate, (dm.e_2) this.$onOpenSettingsWrapper, (dm.g_2) this.$onManagePermissionWrapper, (dm.g_2) this.$uriHandler, (dm.a_2) this.$uri_handler, $onBiometricAuthWrapper$inlined, $composer, $changed);
                return D_2.a;
            default:
                Object $onBiometricAuthWrapper$inlined2 = this.$onBiometricAuthWrapper;
                d0.m_2 $composer2 = (d0.m_2) obj;
                ((Integer) obj2).intValue();
                int $changed2 = x_2.y(this.$$changedSurfaceWrapper) | 1;
                ((l0.d_2) this.$startMonitorService$delegate).j(this.$addToLockedAppsList$delegate, this.$updateShortcut$delegate, this.$onOpenSettingsWrapper, (AtomicReference) this.$onManagePermissionWrapper, this.$uriHandler, this.$uri_handler, $onBiometricAuthWrapper$inlined2, $composer2, $changed2);
                return D_2.a;
        }
    }
}
