package app.injection;

import app.provider.SwitchingProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
public final class ViewModelComponentImpl
extends AppComponentBase {

    public final AppComponent singletonComponent;

    public final ViewModelComponentImpl self;

    public Provider provider;


    public ViewModelComponentImpl(AppComponent singletonComponent) {

        this.self = this;

        this.singletonComponent = singletonComponent;
        initialize();

    }

    private void initialize() {

        // Assigned once here during construction; nothing in this class reassigns provider
        // afterward.
        this.provider = DoubleCheck.provider(new SwitchingProvider(3));
    }
}
