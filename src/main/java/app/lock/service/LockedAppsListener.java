/*
 * Emit with kind 0 hands each ForegroundEvent to the service's handleForegroundEvent. Any other
 * kind rebuilds the service's locked package collection from each emitted list.
 */
package app.lock.service;

import com.jallania.applockpro.features.apps.data.model.LockedApps;
import com.jallania.applockpro.features.service.AppLockService;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import foreground.ForegroundEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that either forwards foreground events to the service or mirrors the locked-app list into the
 * service.
 */
public final class LockedAppsListener implements FlowCollector {
    public final int $$default;
    public final AppLockService $service;

    public LockedAppsListener(AppLockService appLockService, int i) {
        this.$$default = i;
        this.$service = appLockService;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$$default) {
            case 0:
                Object access$handleServiceStateChange = this.$service.handleForegroundEvent((ForegroundEvent) obj, continuation);
                // Returning the suspended marker lets the collecting flow pause until
                // handleForegroundEvent resumes through the continuation. Otherwise Unit is
                // returned.
                if (access$handleServiceStateChange == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return access$handleServiceStateChange;
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // Clearing first makes each emission a full replacement. An empty emitted list
                // leaves the collection empty.
                this.$service.getLockedAppsPackageList().clear();
                Collection $this$forEach$iv = list;
                Iterator it = $this$forEach$iv.iterator();
                while (it.hasNext()) {
                    this.$service.getLockedAppsPackageList().add(((LockedApps) it.next()).getPackageName());
                }
                return Unit.INSTANCE;
        }
    }
}
