package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity

/**
 * Watches the design screen's scrolling, written from its caller: scrolling the themes list
 * collapses the main screen's bottom sheet so it does not cover the list. It never consumes an
 * event, so the views' own handling still runs.
 */
class ThemeGestureListener(private val fragment: Fragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        (fragment.requireActivity() as MainActivity).bottomSheetView?.collapseBottomSheet()
        return false
    }
}
