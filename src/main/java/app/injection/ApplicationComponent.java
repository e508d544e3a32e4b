package app.injection;

/**
 * The name most fragment bases cast their component to; di.FragmentComponentImpl, the fragment
 * component, extends it. appComponent is the singleton component.
 */
public abstract class ApplicationComponent {
    public final injection.AppComponent appComponent;

    public ApplicationComponent(injection.AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
