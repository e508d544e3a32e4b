package injection;

import app.injection.SingletonComponentImpl;

/**
 * Another name callers use for the singleton component (app.injection.AppComponent extends it).
 * It adds no members.
 */
public abstract class AppComponent extends SingletonComponentImpl {
}
