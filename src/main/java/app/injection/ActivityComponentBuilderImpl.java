package app.injection;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component of one activity under the retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final AppComponent singletonComponent;
    public final ViewModelComponentImpl retainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(AppComponent singletonComponent, ViewModelComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, retainedComponent);
    }
}
