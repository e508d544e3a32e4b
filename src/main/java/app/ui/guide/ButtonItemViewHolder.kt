/*
 * Holds the views of a list row with a title, description, image and a container of action
 * buttons, all looked up once by id at construction. addButton appends one button per call,
 * configuring it through a StateReducer built from the clickable item, colours and enabled flag,
 * so repeated calls add more buttons rather than replacing earlier ones. imageRequest holds a
 * Disposable for an image load and starts null.
 */
package app.ui.guide

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageFetcher
import coil.request.Disposable
import app.theme.ThemeAttributes
import zendesk.ui.android.common.button.ButtonView
import com.jallania.applockpro.R

class ButtonItemViewHolder(
    val rootView: View,
    val renderer: ImageFetcher
) : ListItemViewHolder(rootView) {
    var imageRequest: Disposable? = null
    val textContainer: LinearLayout = rootView.findViewById(R.id.rootContainer)
    val titleView: TextView = rootView.findViewById(R.id.itemTitle)
    val descriptionView: TextView = rootView.findViewById(R.id.itemDescription)
    val imageView: ImageView = rootView.findViewById(R.id.imageView)
    val actionsContainer: LinearLayout = rootView.findViewById(R.id.actionsContainer)
    /**
     * Reads the dimension resource's raw value with resolveRefs true, following any reference to
     * another resource, then takes it as a float.
     */
    val marginDp: Float = TypedValue().apply {
        rootView.context.resources.getValue(
            R.dimen.view_compose_action_vertical_padding,
            this,
            true
        )
    }.float

    fun addButton(item: ClickableItem, textColor: Int, backgroundColor: Int, isEnabled: Boolean) {
        val buttonView = ButtonView(
            itemView.context,
            null,
            6,
            0
        ).apply {
            id = 2131364443
            // The reducer rewrites the button's render model with the item's text, loading flag
            // and click handler plus the given colours and enabled state.
            a(StateReducer(item, backgroundColor, textColor, isEnabled))
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val context = rootView.context
        ThemeAttributes.resolve(intArrayOf(2130969737), context)
        // Margins are converted from dp with the system display density: at density 3.0 the 2dp
        // top becomes 6px and the 10dp bottom 30px; toInt truncates, so 2 × 1.75 = 3.5 becomes 3.
        layoutParams.setMargins(
            0,
            (2 * Resources.getSystem().displayMetrics.density).toInt(),
            0,
            (10 * Resources.getSystem().displayMetrics.density).toInt()
        )
        // Each button is appended after any existing children, so buttons appear in the order
        // addButton is called.
        actionsContainer.addView(buttonView, layoutParams)
    }

    companion object {
        const val viewType: Int = 0
    }
}
