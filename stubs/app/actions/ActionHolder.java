// Stand-in for a library-internal holder that R8 merged into app.dranenia.ClickHandler (kind 23):
// a click runs its action. Nothing in the program constructs it.
package app.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionHolder {
    public final Function0<Unit> onAction;

    public ActionHolder(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
}
