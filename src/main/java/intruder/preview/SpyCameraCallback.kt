package intruder.preview

import android.view.View
import androidx.navigation.fragment.findNavController
import com.jallania.applockpro.R
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyCameraFragment

/**
 * Clicks of the spy-camera settings screen: kind 0 is the toolbar's back arrow, any other kind
 * the intruder-photos card, which opens the intruder list.
 */
class SpyCameraCallback(
    val fragment: SpyCameraFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> fragment.findNavController().navigate(R.id.intruderFragment)
        }
    }
}
