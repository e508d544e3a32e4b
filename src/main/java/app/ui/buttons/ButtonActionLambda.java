package app.ui.buttons;

import Ol.D_2;

import d0.a0_2;

import dm.a_2;
import dm.e_2;

import tr.com.sytavex.common.compose.components.buttons.AppButtonKt;

/**
 * One class serves two no-argument lambdas that share the callback and the state.
 */
public final class ButtonActionLambda implements a_2 {
    public final int $$classId;
    public final a0_2 $enabled;
    public final e_2 $icon;

    public ButtonActionLambda(e_2 function1, a0_2 mutableState, int i) {
        this.$$classId = i;
        this.$icon = function1;
        this.$enabled = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 delegates to onButtonAction; any other id feeds the state's current value to the
        // callback and returns D_2.a.
        switch (this.$$classId) {
            case 0:
                return AppButtonKt.onButtonAction(this.$icon, this.$enabled);
            default:
                e_2 function1 = this.$icon;
                // The cast throws if the state holds a non-String; a null value is passed through
                // to the callback.
                String value = (String) this.$enabled.getValue();
                function1.invoke(value);
                return D_2.a;
        }
    }
}
