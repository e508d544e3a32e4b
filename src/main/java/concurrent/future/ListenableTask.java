/*
 * A Future that can also register a Runnable listener along with the Executor it should run on.
 */
package concurrent.future;

import java.util.concurrent.Executor;

import java.util.concurrent.Future;

public interface ListenableTask extends Future {
    void addListener(final Runnable runnable, final Executor executor);
}
