package holders

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of the lock screen's reward grid button, looked up once its stub is inflated: the
 * root, the frame, the chest image and the key count label. variant is the layout it was bound
 * for (15: the reward grid).
 */
class ViewModelProviderInstance(
    val root: ConstraintLayout,
    val frame: FrameLayout,
    val image: ImageView,
    val label: TextView,
    val variant: Int,
)
