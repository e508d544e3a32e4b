/*
 * Adapts three BottomSheetView click handlers to one Function1 type, chosen by kind: 0 sends the
 * BottomSheetModel to shortcutClick, 1 to moduleClick, and any other value to recommendedAppClick.
 */
package tr.com.sytavex.common.bottom_sheet.view;

import kotlin.jvm.functions.Function1;

import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel;

public final class BottomSheetLambda  implements Function1 {
  public final BottomSheetView view;
  public final int kind;
  public BottomSheetLambda(BottomSheetView view, int kind){
    this.kind = kind;
    this.view = view;
  }
  @Override
  public final Object invoke(Object obj){
    switch(this.kind){
        case 0:return BottomSheetView.shortcutClick(view, (BottomSheetModel)obj);
        case 1:return BottomSheetView.moduleClick(view, (BottomSheetModel)obj);
        default:return BottomSheetView.recommendedAppClick(view, (BottomSheetModel)obj);
    }
  }
}
