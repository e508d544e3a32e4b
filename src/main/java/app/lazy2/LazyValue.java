/*
 * Returns the delegate's value, caching the first non-null result in a volatile field for later
 * get calls.
 */
package app.lazy2;

public final class LazyValue implements AlertInIncorrectViewModel {
    public final AlertInIncorrectViewModel delegate;
    public volatile Object cachedValue;

    public LazyValue(AlertInIncorrectViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        Object value = cachedValue;
        // A null from the delegate is not stored, so the next get asks the delegate again.
        if (value == null) {
            value = delegate.get();
            cachedValue = value;
        }
        return value;
    }
}
