package app.injection;

import app.provider.SwitchingProvider;
import Wh.a_2;
import Wh.d_2;

public final class ViewModelComponentImpl
extends AppComponentBase {

    public final AppComponent singletonComponent;

    public final ViewModelComponentImpl self;

    public d_2 provider;


    public ViewModelComponentImpl(AppComponent singletonComponent) {

        this.self = this;

        this.singletonComponent = singletonComponent;
        initialize();

    }

    private void initialize() {

        // Assigned once here during construction; nothing in this class reassigns provider
        // afterward.
        this.provider = a_2.b(new SwitchingProvider(3));
    }
}
