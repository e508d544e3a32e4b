/*
 * A stateless action with one shared instance, compared by identity.
 */
package app.data;

public final class ClearCacheRequest extends Action {
    public static final ClearCacheRequest INSTANCE = new ClearCacheRequest();
}
