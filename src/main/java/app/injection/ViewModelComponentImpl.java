/*
 * Serves as the activity-retained component: it keeps the app-wide component, builds activity
 * components beneath itself, and serves one retained-lifecycle object from a provider created in
 * the constructor.
 */
package app.injection;

import app.provider.SwitchingProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
public final class ViewModelComponentImpl
extends AppComponentBase implements ActivityRetainedComponent {

    public final AppComponent singletonComponent;

    public final ViewModelComponentImpl self;

    /**
     * Set once by initialize() and read by getActivityRetainedLifecycle.
     */
    public Provider provider;


    public ViewModelComponentImpl(AppComponent singletonComponent) {

        this.self = this;

        this.singletonComponent = singletonComponent;
        initialize();

    }

    private void initialize() {

        // DoubleCheck makes the first get() create the object, and every later get() returns that
        // same instance.
        this.provider = DoubleCheck.provider(new SwitchingProvider(3));
    }


    @Override
    public ActivityComponentBuilder activityComponentBuilder() {

        return new ActivityComponentBuilderImpl(singletonComponent, this);
    }


    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {

        return (ActivityRetainedLifecycle) provider.get();
    }
}
