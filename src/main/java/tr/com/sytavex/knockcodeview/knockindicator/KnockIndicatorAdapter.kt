/*
 * Fills a RecyclerView with knock-code indicator dots, one ImageView per KnockIndicatorItem, each
 * showing the drawable that matches the item's mode. setList swaps in a new list and records save
 * mode. In save mode it redraws the whole list; otherwise it rebinds only the last item. Every
 * bind then calls dotSafety, which outside save mode replaces the dot with a masking drawable 350
 * ms later. IS_PATTERN_SAVE_MOD starts null, so it must be set, normally through setList, before
 * any bind.
 */
package tr.com.sytavex.knockcodeview.knockindicator

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.KnockIndicatorItem
import tr.com.sytavex.knockcodeview.R

class KnockIndicatorAdapter(private var listDrawables: List<KnockIndicatorItem>?) :
    RecyclerView.Adapter<KnockIndicatorAdapter.ViewHolder>() {
    var IS_PATTERN_SAVE_MOD: Boolean? = null

    var misEmpty: Boolean? = null

    // Outside save mode, the dot is replaced after a short delay to hide the entered position
    fun dotSafety(image: ImageView, cntx: Context, drawable: Drawable?) {
        if (!IS_PATTERN_SAVE_MOD!!) {
            // The delay runs off the main thread, and withContext returns to Main because views
            // may only be changed there. For example, a dot bound at 0 ms shows its direction
            // drawable until about 350 ms.
            CoroutineScope(Dispatchers.Default).launch {
                launch {
                    delay(350)
                    withContext(Dispatchers.Main) {
                        // If the item has no emptyDrawable, the ic_filled resource is used as the
                        // mask instead.
                        if (drawable != null)
                            image.setImageDrawable(drawable)
                        else
                            image.setImageDrawable(AppCompatResources.getDrawable(cntx, R.drawable.ic_filled)!!)
                    }
                }
            }
        }
    }

    /**
     * The list must be set; a null list throws here.
     */
    override fun getItemCount(): Int = listDrawables!!.size


    fun setList(listDrawables: List<KnockIndicatorItem>?, isPatternSaveMod: Boolean) {
        this.listDrawables = listDrawables
        IS_PATTERN_SAVE_MOD = isPatternSaveMod
        // Outside save mode only the newly added last position is rebound, so a list of 4 items
        // rebinds position 3.
        if (isPatternSaveMod)
            this.notifyDataSetChanged()
        else this.notifyItemChanged(this.listDrawables!!.size - 1)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The item's mode chooses which of its five drawables is shown.
        when (listDrawables!![position].mode) {
            IndicatorMode.LEFT_TOP -> viewHolder.pinImage.setImageDrawable((listDrawables!![position].leftTopDrawable))
            IndicatorMode.RIGHT_TOP -> viewHolder.pinImage.setImageDrawable((listDrawables!![position].rightTopDrawable))
            IndicatorMode.LEFT_BOTTOM -> viewHolder.pinImage.setImageDrawable((listDrawables!![position].leftBottomDrawable))
            IndicatorMode.RIGHT_BOTTOM -> viewHolder.pinImage.setImageDrawable((listDrawables!![position].rightBottomDrawable))
            IndicatorMode.EMPTY -> viewHolder.pinImage.setImageDrawable((listDrawables!![position].emptyDrawable))
        }
        // The item's emptyDrawable is passed along so that it later hides the direction shown
        // here.
        this@KnockIndicatorAdapter.dotSafety(
            viewHolder.pinImage,
            viewHolder.itemView.context,
            listDrawables!![position].emptyDrawable
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val indicatorView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.indicator_item_knock, viewGroup, false)
        return ViewHolder(indicatorView)
    }

    class ViewHolder(indicatorView: View) : RecyclerView.ViewHolder(indicatorView) {
        val pinImage: ImageView = indicatorView.findViewById(R.id.imageViewIndicator)
    }
}
