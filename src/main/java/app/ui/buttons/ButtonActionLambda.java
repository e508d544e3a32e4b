/*
 * A zero-argument action that, depending on the selector fixed at construction, either delegates
 * to AppButtonKt.onButtonAction or passes the state's current value to a callback.
 */
package app.ui.buttons;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ButtonActionLambda implements Function0 {
    public final int $$classId;
    public final MutableState $enabled;
    public final Function1 $icon;

    public ButtonActionLambda(Function1 function1, MutableState mutableState, int i) {
        this.$$classId = i;
        this.$icon = function1;
        this.$enabled = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 delegates to onButtonAction; any other id feeds the state's current value to the
        // callback and returns Unit.INSTANCE.
        switch (this.$$classId) {
            case 0:
                return AppButtonKt.onButtonAction(this.$icon, this.$enabled);
            default:
                Function1 function1 = this.$icon;
                // The state's value is cast to String, so a non-String value throws
                // ClassCastException, while a null value passes through to the callback.
                String value = (String) this.$enabled.getValue();
                function1.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
