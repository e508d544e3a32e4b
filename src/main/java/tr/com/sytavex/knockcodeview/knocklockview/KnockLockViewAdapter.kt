/*
 * RecyclerView adapter that binds a fixed grid of four knock pads and reports each tapped position
 * through the mPosition callback. How a pad is drawn and how it reacts to a tap depend on states,
 * which is fixed for the life of the adapter: DEFAULT loads the shared drawable list, WITHTHEME
 * flashes a pressed drawable for 120 ms, and COLORED tints vector resources and plays a scale
 * pulse. clear empties the shared drawable list and sets a flag that drops the item count to zero.
 */
package tr.com.sytavex.knockcodeview.knocklockview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import knockstate.DrawableState

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import vectordrawable.ColorableVectorDrawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import tr.com.sytavex.knockcodeview.R

/**
 * defaultListDrawables is mutated in place by clear, so any other holder of the same list sees it
 * emptied.
 */
class KnockLockViewAdapter(
        var context: Context,
        private var defaultListDrawables: MutableList<Drawable>?,
        val drawableStatesListKnockDrawables: ArrayList<DrawableState>?,
        var mPosition: ((Int) -> Unit),
        val states: AdapterStates
) : RecyclerView.Adapter<KnockLockViewAdapter.ViewHolder>() {

    var requestManager: RequestManager
    val requestOptions = RequestOptions()
    /**
     * Once set by clear, this flag is never reset here, so the grid stays empty from then on.
     */
    private var cleared = false

    init {
        requestManager = Glide.with(context).applyDefaultRequestOptions(requestOptions)
    }


    companion object {

        private var height: Int = 0

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder so that binding does not search the view tree again.
         */
        val pinImage: ImageView = view.findViewById(R.id.pin_image)

    }

    /**
     * The view scales from 1 to 1.2 over 40 ms and then reverses once, so the pulse lasts about 80
     * ms and ends at normal size.
     */
    fun animateview(view: View) {
        if (KnockLockView.isAnimationEnabled()) {
            val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.2f)
            valueAnimator.cancel()
            valueAnimator.setDuration(40)
            valueAnimator.addUpdateListener { animation ->
                view.setScaleX(animation.animatedValue as Float)
                view.setScaleY(animation.animatedValue as Float)
            }
            valueAnimator.setRepeatCount(1)
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE)
            valueAnimator.start()
        }
    }

    fun clear() {
        if (defaultListDrawables != null) {
            // The size is read first because removeAt(0) shrinks the list on each pass, so
            // removing from the front size times empties it.
            val size: Int = defaultListDrawables!!.size
            // KnockLockView.clear empties the shared list before calling this, so the grid is
            // marked cleared even when the list is already empty.
            val shown: Int = itemCount
            cleared = true
            if (size > 0) {
                for (i in 0 until size) {
                    defaultListDrawables!!.removeAt(0)
                }
                // The removed range uses shown, which was read before cleared was set and is
                // therefore 4 on the first call; a list of 10 drawables still removes only 4 grid
                // rows.
                this.notifyItemRangeRemoved(0, shown)
            }
        }
    }


    @SuppressLint("ResourceType")
    private fun resList(): ArrayList<Int> {
        val res: ArrayList<Int> = ArrayList()
        res.add(R.drawable.ic_default1)
        res.add(R.drawable.ic_default2)
        res.add(R.drawable.ic_default3)
        res.add(R.drawable.ic_default4)
        return res
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        if (i == 9){
            viewHolder.itemView.visibility = View.GONE
        }
        when (states) {
            AdapterStates.DEFAULT -> {
                // The list must be non-null and hold at least as many entries as the bound
                // positions.
                requestManager.load(defaultListDrawables!![i]).into(viewHolder.pinImage)
                viewHolder.itemView.setOnClickListener {
                    mPosition.invoke(i)
                }
            }
            AdapterStates.WITHTHEME -> {
                // Falls back to the default list entry when the themed list or its normal drawable
                // is null.
                requestManager.load(drawableStatesListKnockDrawables?.get(i)?.normalDrawable() ?: defaultListDrawables!![i])
                        .into(viewHolder.pinImage)
                viewHolder.itemView.setOnClickListener {
                    if (i != 11 && i != 9) {
                        requestManager
                                .load(drawableStatesListKnockDrawables?.get(i)?.pressedDrawable())
                                .into(viewHolder.pinImage)

                        // Show the pressed drawable briefly, then restore the normal one
                        CoroutineScope(Dispatchers.Default).launch {
                            // Each tap launches its own coroutine scope; the delay runs off the
                            // main thread, and the image load switches back to Main.
                            delay(120)

                            withContext(Dispatchers.Main) {
                                requestManager.load(drawableStatesListKnockDrawables!![i].normalDrawable())
                                        .into(viewHolder.pinImage)
                            }
                        }
                    }
                    // The callback runs at once, before the normal drawable is restored.
                    mPosition.invoke(i)
                }
            }

            AdapterStates.COLORED -> {
               // A new drawable is built on every bind, and its paths named "fill" are recolored;
               // invalidateSelf makes the new color show when it is drawn.
               val diallNumbers = ColorableVectorDrawable(viewHolder.itemView.context,resList()[i] as Int)
                diallNumbers.findPathsByName("fill").forEach {
                    it?.setFillColor(KnockLockView.getFillColor())
                }
                diallNumbers.invalidateSelf()
                requestManager.load(diallNumbers).into(viewHolder.pinImage)
                viewHolder.itemView.setOnClickListener {
                    mPosition.invoke(i)
                   animateview(viewHolder.itemView)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view: View =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.knock_item, viewGroup, false)
        return ViewHolder(view)
    }


    /**
     * Fixed at 4 until clear empties the grid, so bound positions run 0..3 whatever the drawable lists hold.
     */
    override fun getItemCount(): Int {
        return if (cleared) 0 else 4
    }

}
