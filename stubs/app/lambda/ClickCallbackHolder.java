// Stand-in for a library-internal holder that R8 merged into app.dranenia.ClickHandler (kind 1):
// a click runs its callback. Nothing in the program constructs it.
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ClickCallbackHolder {
    public final Function0<Unit> callback;

    public ClickCallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }
}
