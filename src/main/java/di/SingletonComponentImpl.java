package di;

import injection.AppComponent;

/**
 * Another name callers use for the singleton component (app.injection.AppComponent extends it).
 * It adds no members.
 */
public abstract class SingletonComponentImpl extends AppComponent {
}
