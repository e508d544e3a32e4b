/*
 * Singleton whose releaseResources method has an empty body, so calling it does nothing.
 */
package media.player;

public final class SharedInstance {

    public static final SharedInstance INSTANCE = new SharedInstance();

    public final void releaseResources() {
    }
}
