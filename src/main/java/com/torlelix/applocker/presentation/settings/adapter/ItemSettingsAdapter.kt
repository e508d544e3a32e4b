/*
 * Renders a replaceable list of ItemSettingsDetail rows as radio-style cards and reports taps
 * through onItemSelected. updateList copies the caller's items into the adapter's own list and
 * redraws every row. onBindViewHolder then picks a layout from each item's itemEnum: a static end
 * icon, a crash animation, a Glide-loaded unlock image, or a plain row with the check mark at the
 * end. Every branch shows the selected icon and background when isChecked is true and the
 * unselected background otherwise.
 */
package com.torlelix.applocker.presentation.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.data.local.lock.ItemSettingsDetail
import com.torlelix.applocker.databinding.ItemSettingsDetailBinding
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsEnum
import utils.ResourceCompat
import utils.gone
import utils.invisible
import utils.visible

/**
 * onItemSelected is a var, so the host can set it after construction. It receives the tapped item
 * and its adapter position. While it is null, taps do nothing.
 */
class ItemSettingsAdapter(
    var onItemSelected: ((item: ItemSettingsDetail, position: Int) -> Unit)? = null
) : RecyclerView.Adapter<ItemSettingsAdapter.CardViewHolder>() {

    /**
     * The adapter keeps its own copy of the rows, so later edits to the caller's list change
     * nothing until updateList is called again.
     */
    private val list = ArrayList<ItemSettingsDetail>()
    private lateinit var b: ItemSettingsDetailBinding

    override fun getItemCount(): Int = list.size

    /**
     * The list is cleared before the new items are added, so an empty input leaves zero rows. No
     * diff is computed, so notifyDataSetChanged rebinds every visible row.
     */
    fun updateList(list: List<ItemSettingsDetail>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val context = holder.itemView.context
        val content = list[position]
        holder.b.apply {

            txtRelockTimeValue.text = content.textName

            when (content.itemEnum) {
                // In these two types the radio icon sits at the start and is gone when unchecked,
                // so the text shifts left. The end image always shows the item's own icon.
                SettingsEnum.RELOCK_TIME, SettingsEnum.FAKE_APP_ICON -> {
                    if (content.isChecked) {
                        imgStart.visible()
                        imgStart.setImageDrawable(
                            ResourceCompat.getDrawable(
                                context.resources,
                                R.drawable.radio_selected_icon
                            )
                        )
                        consItem.setBackgroundResource(R.drawable.radio_selected_bg)
                    } else {
                        imgStart.gone()
                        consItem.setBackgroundResource(R.drawable.radio_unselected_bg)
                    }
                    imgEnd.setImageDrawable(content.icon)
                }
                SettingsEnum.FAKE_ERROR_MESSAGE -> {
                    // The text is constrained to the top and bottom of its parent, which centres
                    // it vertically beside the animation. requestLayout applies the new
                    // constraints.
                    val params =
                        holder.b.txtRelockTimeValue.layoutParams as ConstraintLayout.LayoutParams

                    params.bottomToBottom = (holder.b.txtRelockTimeValue.parent as View).id
                    params.topToTop = (holder.b.txtRelockTimeValue.parent as View).id
                    holder.b.txtRelockTimeValue.layoutParams = params
                    holder.b.consItem.requestLayout()

                    imgEnd.invisible()
                    gifUnlock.invisible()

                    gifFakeCrash.clipToOutline = true
                    gifFakeCrash.visible()
                    // Items of this type must carry rawRes, because the non-null assertion throws
                    // a NullPointerException when it is null.
                    val gifAnimation = content.rawRes!!
                    gifFakeCrash.setAnimation(gifAnimation)


                    if (content.isChecked) {
                        imgStart.visible()
                        imgStart.setImageDrawable(
                            ResourceCompat.getDrawable(
                                context.resources,
                                R.drawable.radio_selected_icon
                            )
                        )
                        consItem.setBackgroundResource(R.drawable.radio_selected_bg)
                    } else {
                        imgStart.gone()
                        consItem.setBackgroundResource(R.drawable.radio_unselected_bg)
                    }

                }
                SettingsEnum.UNLOCK_ANIMATION -> {
                    imgEnd.invisible()
                    gifUnlock.visible()
                    gifFakeCrash.invisible()
                    // The unlock preview goes through Glide, so content.icon may be an animated
                    // drawable. The end icon and crash view are hidden first, so only this image
                    // shows.
                    Glide.with(context).load(content.icon).into(gifUnlock)

                    if (content.isChecked) {
                        imgStart.visible()
                        imgStart.setImageDrawable(
                            ResourceCompat.getDrawable(
                                context.resources,
                                R.drawable.radio_selected_icon
                            )
                        )
                        consItem.setBackgroundResource(R.drawable.radio_selected_bg)
                    } else {
                        imgStart.gone()
                        consItem.setBackgroundResource(R.drawable.radio_unselected_bg)
                    }

                }
                else -> {
                    // Every other type puts the check mark in the end image instead of the start
                    // one. The check mark is removed entirely when unchecked.
                    if (content.isChecked) {
                        imgEnd.visible()
                        imgEnd.setImageDrawable(
                            ResourceCompat.getDrawable(
                                context.resources,
                                R.drawable.radio_selected_icon
                            )
                        )
                        consItem.setBackgroundResource(R.drawable.radio_selected_bg)
                    } else {
                        imgEnd.gone()
                        consItem.setBackgroundResource(R.drawable.radio_unselected_bg)
                    }
                }
            }

            // position is captured when the row is bound, so the callback reports the item that
            // sat at that index then.
            root.setOnClickListener {
                onItemSelected?.invoke(list[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // The view is inflated against the parent for layout params, but attachToRoot is false
        // because RecyclerView attaches it itself.
        this.b = ItemSettingsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(b)
    }

    inner class CardViewHolder(val b: ItemSettingsDetailBinding) : RecyclerView.ViewHolder(b.root)
}
