/*
 * Binds an enabled flag and an action into a Function0 for a dialog button: kind 0 calls
 * AppDialogKt.dialogButtonAction and any other kind calls dialogButtonEnabled, each with the same
 * two captured values.
 */
package tr.com.sytavex.common.compose.components.dialog;

import kotlin.jvm.functions.Function0;

public final class DialogLambda  implements Function0 {
  public final Function0 action;
  public final boolean enabled;
  public final int kind;
  public DialogLambda(boolean enabled, Function0 action, int kind){
    this.kind = kind;
    this.enabled = enabled;
    this.action = action;
  }
  @Override
  public final Object invoke(){
    switch(this.kind){
        case 0:return AppDialogKt.dialogButtonAction(this.enabled, this.action);
        default:return AppDialogKt.dialogButtonEnabled(this.enabled, this.action);
    }
  }
}
