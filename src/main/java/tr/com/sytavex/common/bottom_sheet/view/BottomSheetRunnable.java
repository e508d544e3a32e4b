/*
 * Runs one of two BottomSheetView peek routines as a Runnable: kind 0 calls postBottomSheetPeek
 * and any other kind calls setBottomSheetPeekLater, both with the captured binding and view.
 */
package tr.com.sytavex.common.bottom_sheet.view;

import tr.com.sytavex.common.databinding.BottomSheetViewBinding;

public final class BottomSheetRunnable  implements Runnable {
  public final BottomSheetViewBinding binding;
  public final BottomSheetView view;
  public final int kind;
  public BottomSheetRunnable(BottomSheetViewBinding binding, BottomSheetView view, int kind){
    this.kind = kind;
    this.binding = binding;
    this.view = view;
  }
  @Override
  public final void run(){
    switch(this.kind){
        case 0:BottomSheetView.postBottomSheetPeek(binding, view);break;
        default:BottomSheetView.setBottomSheetPeekLater(binding, view);break;
    }
  }
}
