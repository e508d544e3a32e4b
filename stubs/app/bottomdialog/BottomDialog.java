// Stand-in for a library-internal bottom dialog that R8 merged into app.dranenia.ClickHandler
// (kind 3): its confirm button runs the confirm action, then the dialog closes. Nothing in the
// program constructs it.
package app.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BottomDialog extends Dialog {
    public final Buttons buttons;

    public BottomDialog(Context context, Buttons buttons) {
        super(context);
        this.buttons = buttons;
    }

    public static class Buttons {
        public final Function0<Unit> onConfirm;

        public Buttons(Function0<Unit> onConfirm) {
            this.onConfirm = onConfirm;
        }
    }
}
