/*
 * Contract for an overlay that exposes its own view, a container view and a clear() operation.
 */
package app.lock;

import android.view.View;

public interface OverlayView {
    void clear();

    View getContainer();

    View getView();
}
