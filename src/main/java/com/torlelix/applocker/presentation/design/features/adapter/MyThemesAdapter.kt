/*
 * Shows saved themes as RecyclerView cards, each with a background preview loaded through Glide, a
 * tinted passcode-type icon and label, and a stroke and overlay marking the selected theme.
 * Submitted lists are replaced item by item with copy(), and selection is then tracked by setting
 * isThemeSelected on the items in currentList. A card click first reports the theme to listener,
 * then clears the old selection and marks the new one, redrawing each changed row with
 * notifyItemChanged. The diff callback matches items by hashCode and treats contents as equal when
 * their selection flags match.
 */
package com.torlelix.applocker.presentation.design.features.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.ItemMyThemeBinding
import com.torlelix.applocker.presentation.design.ThemeColorMapper
import com.torlelix.applocker.presentation.design.features.domain.model.entities.ThemeModel
import com.torlelix.applocker.presentation.design.features.ui.model.BackgroundState
import com.torlelix.applocker.presentation.design.features.ui.model.PasscodeState
import extensions.applyPercentGuidelines
import extensions.applyPrimaryColor
import extensions.applySecondaryColor
import extensions.dpToPx
import extensions.getDrawableCompat
import extensions.gone
import extensions.hide
import extensions.show
import svg.SvgDrawable

class MyThemesAdapter(
    var listener: ((themeModel: ThemeModel?) -> Unit)? = null,
) : ListAdapter<ThemeModel, MyThemesAdapter.CardViewThemeHolder>(DIFF_CALLBACK()) {

    override fun getItemCount(): Int = currentList.count()

    inner class CardViewThemeHolder(val binding: ItemMyThemeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewThemeHolder {
        val binding =
            ItemMyThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewThemeHolder(binding)
    }


    /**
     * Sets the flag in place and redraws only that row; position must be a valid index into
     * currentList, and other selected items are left untouched.
     */
    fun selectItem(position: Int) {
        currentList[position].isThemeSelected = true
        notifyItemChanged(position)
    }

    /**
     * Clearing first keeps at most one card highlighted; if no theme has this id, the old
     * selection stays cleared and nothing is selected. Example: moving from id 2 to id 5 redraws
     * two rows.
     */
    fun setThemeModelSelected(id: Int) {
        unselectItems()
        val themeSelected = currentList.firstOrNull {
            it.themeId == id
        } ?: return
        selectItem(currentList.indexOf(themeSelected))
    }

    /**
     * Each item is submitted as its copy(), so the in-place isThemeSelected changes made later act
     * on those copies rather than on the objects passed in.
     */
    override fun submitList(list: List<ThemeModel>?) {
        super.submitList(list?.map { it.copy() })
    }

    /**
     * Clears only the first selected item found, which is enough while setThemeModelSelected keeps
     * selection to one item.
     */
    fun unselectItems() {
        val itemSelected = currentList.firstOrNull { it.isThemeSelected } ?: return
        itemSelected.isThemeSelected = false
        notifyItemChanged(currentList.indexOf(itemSelected))
    }

    override fun onBindViewHolder(holder: CardViewThemeHolder, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding
        val themeModel = currentList[position]

        // The listener gets the theme bound to this row before the selection changes.
        binding.root.setOnClickListener {
            listener?.invoke(themeModel)
            setThemeModelSelected(id = themeModel.themeId)
        }

        // The load source depends on backgroundType, matched against the name() of each
        // BackgroundState; Gradient(0) is built only to read its name. Color and Gradient themes
        // need non-null color ids, or the !! throws.
        Glide.with(holder.itemView)
            .load(
                when {
                    themeModel.backgroundType == BackgroundState.Image().name() -> {
                        Uri.parse(themeModel.backgroundImageUri)
                    }
                    themeModel.backgroundType == BackgroundState.Color().name() -> {
                        ThemeColorMapper.colorFor(themeModel.backgroundSolidColorId!!)
                    }
                    themeModel.backgroundType == BackgroundState.Gradient(0).name() -> {
                        ThemeColorMapper.gradientFor(themeModel.backgroundGradientColorId!!)
                    }
                    else -> Unit
                }
            )
            .into(binding.imagePreview)

        // Pattern and Pin tint both the primary and secondary colors of their icons, while
        // KnockCode tints only the primary color.
        when (themeModel.passCodeType) {
            PasscodeState.Pattern.name() -> {
                val drawable = SvgDrawable(context, R.drawable.locker_type_pattern)

                binding.svgPasscode.apply {
                    applyPrimaryColor(
                        drawable = drawable,
                        currentView = this,
                        color = ThemeColorMapper.colorFor(themeModel.foregroundPrimaryColorId!!)
                    )

                    applySecondaryColor(
                        drawable = drawable,
                        currentView = this,
                        color = ThemeColorMapper.colorFor(themeModel.foregroundSecondaryColorId!!)
                    )
                }

                binding.textPasscode.text = context.getString(R.string.drawer_text_pattern)

                // Pattern cards hide the indicator, while Pin and KnockCode show it with a star or
                // a line icon.
                binding.indicator.hide()
            }

            PasscodeState.Pin.name() -> {
                val drawable = SvgDrawable(context, R.drawable.locker_type_pin)

                binding.svgPasscode.apply {
                    applyPrimaryColor(
                        drawable = drawable,
                        currentView = this,
                        color = ThemeColorMapper.colorFor(themeModel.foregroundPrimaryColorId!!)
                    )

                    applySecondaryColor(
                        drawable = drawable,
                        currentView = this,
                        color = ThemeColorMapper.colorFor(themeModel.foregroundSecondaryColorId!!)
                    )
                }

                binding.indicator.show()
                binding.indicator.setImageDrawable(context.resources.getDrawableCompat(R.drawable.ic_star))

                binding.textPasscode.text = context.getString(R.string.drawer_text_pin)
            }

            PasscodeState.KnockCode.name() -> {
                val drawable = SvgDrawable(context, R.drawable.locker_type_knock_code)

                binding.svgPasscode.apply {
                    applyPrimaryColor(
                        drawable = drawable,
                        currentView = this,
                        color = ThemeColorMapper.colorFor(themeModel.foregroundPrimaryColorId!!)
                    )
                }

                binding.indicator.show()
                binding.indicator.setImageDrawable(context.resources.getDrawableCompat(R.drawable.ic_line))

                binding.textPasscode.text = context.getString(R.string.drawer_text_knock_code)
            }
        }

        // Guideline positions for the icon come from the passcode type and are skipped when the
        // type is null.
        themeModel.apply {
            themeModel.passCodeType?.let {
                binding.run {
                    svgPasscode.applyPercentGuidelines(it, guidelineBottomPercent, guidelineTopPercent)
                }
            }
        }

        // Both branches set the stroke and overlay, so a recycled view never keeps another row's
        // highlight: 3 dp when selected, 0 dp otherwise.
        if (themeModel.isThemeSelected) {
            binding.layoutSelected.show()
            binding.cardBackground.setStrokeWidth(dpToPx(3))
        } else {
            binding.layoutSelected.gone()
            binding.cardBackground.setStrokeWidth(dpToPx(0))
        }
    }

    /**
     * Because of the copies made in submitList, identity is decided by hashCode rather than by
     * reference, and content changes are detected only through isThemeSelected.
     */
    class DIFF_CALLBACK : DiffUtil.ItemCallback<ThemeModel>() {
        override fun areItemsTheSame(oldProduct: ThemeModel, newProduct: ThemeModel): Boolean {
            return oldProduct.hashCode() == newProduct.hashCode()
        }

        override fun areContentsTheSame(oldProduct: ThemeModel, newProduct: ThemeModel): Boolean {
            return oldProduct.isThemeSelected == newProduct.isThemeSelected
        }
    }
}
