/*
 * Forwards each MotionEvent to the fragment's gestureDetector, skipped when it is null, and
 * returns false so the event is not consumed and the view still handles it.
 */
package app.theme.callbacks

import android.view.MotionEvent
import android.view.View
import com.jallania.applockpro.features.themes.presentation.fragment.DesignFragment

sealed class DesignTouchListener : View.OnTouchListener {
    class First(private val fragment: DesignFragment) : DesignTouchListener() {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            fragment.gestureDetector?.onTouchEvent(event)
            return false
        }
    }

    class Second(private val fragment: DesignFragment) : DesignTouchListener() {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // Stops parent views from intercepting the rest of this gesture, so secondScrollView
            // keeps it.
            fragment.binding!!.secondScrollView.requestDisallowInterceptTouchEvent(true)
            fragment.gestureDetector?.onTouchEvent(event)
            return false
        }
    }
}
