package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import di.FragmentComponentImpl;

/**
 * Builds the fragment component of one fragment of an activity of activityComponent.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }
}
