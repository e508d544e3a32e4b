package app.provider;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

/**
 * Provider of the retained component's own bindings, chosen by id. Id 3 is the activity-retained
 * lifecycle (ViewModelComponentImpl.provider); an unknown id ends in an AssertionError.
 */
public final class SwitchingProvider implements Provider<Object> {
    public final int id;

    public SwitchingProvider(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            default:
                throw new AssertionError(id);
        }
    }
}
