/*
 * Backs a twelve-slot PIN keypad in a RecyclerView, drawing each key and passing the tapped
 * adapter position to the `mPosition` callback. Each bind reads `states`, which picks one of three
 * ways to draw a key. DEFAULT loads the key's drawable through Glide. WITHTHEME also swaps in a
 * pressed image for 150 ms. COLORED builds an `SvgDrawable` from `resList` and recolours it with
 * `PinLockView`'s colours. `defaultListDrawables` supplies the item count and the images, and
 * `states` and `isBackspace` take effect only on the next bind.
 */
package tr.com.sytavex.pinview.pinlockview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import dimension.PinDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vector.SvgDrawable
import tr.com.sytavex.pinview.R
import tr.com.sytavex.pinview.databinding.PinItemBinding

/**
 * `mPosition` gets the raw adapter position, not a digit: tapping the zero key passes 10 and
 * backspace passes 11.
 */
internal class PinLockViewAdapter constructor(
    var context: Context,
    var mPosition: ((Int) -> Unit),
    var states: AdapterState = AdapterState.DEFAULT,
    var isBackspace: Boolean? = null,
) : RecyclerView.Adapter<PinLockViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // Inflated without a parent; RecyclerView attaches the returned view itself.
        val inflate = PinItemBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(inflate)
    }

    /**
     * With a 13-entry list this yields 12, and after `clear()` it yields 0, so positions never
     * exceed 11 and `resList[i]` stays in range.
     */
    override fun getItemCount(): Int {
        // Twelve keys at most: initWithTheme builds a 13-entry list, and resList has 12 entries.
        return minOf(defaultListDrawables.size, 12)
    }

    val requestOptions: RequestOptions = RequestOptions()
    private var requestManager: RequestManager = Glide.with(context).applyDefaultRequestOptions(requestOptions)

    /**
     * Indexed by adapter position in COLORED mode and kept in the same order as `getConstList()`.
     * Index 9 repeats the nine icon to fill a slot that `onBindViewHolder` hides, so zero sits at
     * 10 and backspace at 11.
     */
    private val resList: List<Int> = listOf(
        R.drawable.ic_number_1,
        R.drawable.ic_number_2,
        R.drawable.ic_number_3,
        R.drawable.ic_number_4,
        R.drawable.ic_number_5,
        R.drawable.ic_number_6,
        R.drawable.ic_number_7,
        R.drawable.ic_number_8,
        R.drawable.ic_number_9,
        R.drawable.ic_number_9,
        R.drawable.ic_number_0,
        R.drawable.ic_backspace_pin,
    )


    /**
     * Built eagerly from `context` when the adapter is constructed.
     */
    var defaultList: MutableList<PinItemModel> = getConstList()


    /**
     * Starts as the same list object as `defaultList`, so removals through either name affect
     * both. Only reassignment runs the setter and a full refresh; in-place edits must notify on
     * their own.
     */
    var defaultListDrawables: MutableList<PinItemModel> = defaultList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val loadAnimation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in)

        // Visibility is set on each bind because holders are recycled. When `isBackspace` is null,
        // slot 11 keeps whatever visibility its view already had.
        when (i) {
            9 -> {
                holder.itemView.visibility = View.GONE
            }
            11 -> {
                isBackspace?.let {
                    holder.itemView.isVisible = it
                }
            }
            else -> {
                holder.itemView.visibility = View.VISIBLE
            }
        }

        when (states) {
            AdapterState.DEFAULT -> {
                requestManager.load(defaultListDrawables[i].drawable).into(holder.binding.pinImage)

                holder.itemView.setOnClickListener {
                    holder.binding.pinImage.startAnimation(loadAnimation)
                    mPosition(i)
                }
            }
            AdapterState.WITHTHEME -> {
                requestManager.load(defaultListDrawables[i].drawable).into(holder.binding.pinImage)
                holder.itemView.setOnClickListener {
                    // The position is reported before any animation, and slot 9 skips the
                    // animation and the pressed-image swap.
                    mPosition(i)

                    if (i != 9) {
                        holder.binding.pinImage.startAnimation(loadAnimation)


                        // A null `model` means the key has no pressed image, so the normal one
                        // stays during the animation.
                        if (defaultListDrawables[i].model != null) {
                            requestManager.load(defaultListDrawables[i].model)
                                .into(holder.binding.pinImage)
                        }

                        // Show the pressed image briefly, then restore the normal one
                        CoroutineScope(Dispatchers.IO).launch {
                            // The wait runs off the main thread, and the view update then hops to
                            // Main because views may only be touched there.
                            delay(150L)

                            launch(Dispatchers.Main) {
                                // Skips the restore if the holder has since been rebound to
                                // another position or the list has shrunk below `i`.
                                if (holder.adapterPosition == i && i < defaultListDrawables.size) {
                                    requestManager.load(defaultListDrawables[i].drawable)
                                        .into(holder.binding.pinImage)
                                }
                            }
                        }
                    }
                }
            }
            AdapterState.COLORED -> {
                val resId = resList[i]

                val drawable = SvgDrawable(holder.itemView.context, resId).apply {
                    // Recolours the single "outline" path and every "secondary" path; missing
                    // paths are skipped. `invalidateSelf` then asks the drawable to redraw with
                    // the new colours.
                    findPath("outline")?.setColor(PinLockView.outlineColor)
                    findPaths("secondary").forEach { pathData -> pathData?.setColor(PinLockView.secondaryColor) }

                    invalidateSelf()

                }

                requestManager.load(drawable)
                    .into(holder.binding.pinImage)

                holder.itemView.setOnClickListener {
                    holder.binding.pinImage.startAnimation(loadAnimation)
                    mPosition(i)
                }
            }
        }
    }

    /**
     * Throws if any of these resources cannot be loaded, because of the `!!` on each entry.
     */
    fun getConstList(): MutableList<PinItemModel> = listOf(
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_1)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_2)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_3)!!),

        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_4)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_5)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_6)!!),

        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_7)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_8)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_9)!!),

        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_9)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_number_0)!!),
        PinItemModel(AppCompatResources.getDrawable(context, R.drawable.ic_backspace_pin)!!),
    ).toMutableList()

    /**
     * Removes from index 0 once per original element, then sends one range notification covering
     * all of them. This also empties `defaultList`, since it is the same list.
     */
    fun clear() {
        val size: Int = defaultListDrawables.size
        if (size > 0) {
            for (i in 0 until size) {
                defaultListDrawables.removeAt(0)
            }
            this.notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * Sends no notification, so already-bound rows keep their old visibility until they are
     * rebound.
     */
    fun setBackspace(visibility: Boolean) {
        isBackspace = visibility
    }

    fun setStates1(pinLockViewSkinMode: AdapterState) {
        this.states = pinLockViewSkinMode
    }

    inner class ViewHolder(val binding: PinItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per created holder and makes the key image a square whose sides are
         * `PinDimensions.itemSize()`. The Unit value stored in the property carries nothing.
         */
        val sizeApplied: Unit = binding.pinImage.updateLayoutParams<FrameLayout.LayoutParams> {
            width = PinDimensions.itemSize()
            height = PinDimensions.itemSize()
        }
    }
}
