/*
 * Displays saved themes as preview cards. Each card shows the theme's background, a preview of its
 * passcode style tinted with its foreground colours, a title and icon for that style, and a border
 * when the theme is selected. As a ListAdapter, it takes data through submitList, which rebuilds
 * every item as a new ThemeModel and diffs it with the constructor's callback. onCreateViewHolder
 * checks the card layout's required children and wraps them in an ItemThemeCardBinding, and
 * onBindViewHolder fills that binding from the item at the position. Taps report the tapped
 * ThemeModel to the optional listener.
 */
package app.themes.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.background.BackgroundDrawables.getGradientDrawable
import app.background.BackgroundDrawables.getSolidColorDrawable
import app.theme.callbacks.MyThemesCallback
import extensions.gone
import extensions.invisible
import extensions.visible
import app.ui.utils.applyPasscodeLayout
import tr.com.sytavex.common.vectormaster.utilities.Utils
import app.vectors.applyPrimaryColor
import app.vectors.applySecondaryColor
import androidx.viewbinding.ViewBindings
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.BackgroundState
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable

class MyThemesAdapter(diffCallback: DiffUtil.ItemCallback<ThemeModel>) : ListAdapter<ThemeModel, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read on each tap, so it may be set or replaced after binding; while null, taps do nothing.
     */
    var listener: MyThemesCallback? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558845, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362247
        val cardView = ViewBindings.findChildViewById<View>(view, 2131362247) as MaterialCardView?
        if (cardView != null) {
            missingId = 2131362667
            // This child and several later ones are only checked for presence; only the views kept
            // in variables reach the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131362667) as Guideline?) != null) {
                missingId = 2131362669
                val guideline = ViewBindings.findChildViewById<View>(view, 2131362669) as Guideline?
                if (guideline != null) {
                    missingId = 2131362670
                    val secondGuideline = ViewBindings.findChildViewById<View>(view, 2131362670) as Guideline?
                    if (secondGuideline != null) {
                        missingId = 2131362759
                        if ((ViewBindings.findChildViewById<View>(view, 2131362759) as ImageView?) != null) {
                            missingId = 2131362764
                            val imageView = ViewBindings.findChildViewById<View>(view, 2131362764) as ImageView?
                            if (imageView != null) {
                                missingId = 2131362767
                                if ((ViewBindings.findChildViewById<View>(view, 2131362767) as ImageView?) != null) {
                                    missingId = 2131362887
                                    val secondImageView = ViewBindings.findChildViewById<View>(view, 2131362887) as ImageView?
                                    if (secondImageView != null) {
                                        missingId = 2131363164
                                        if ((ViewBindings.findChildViewById<View>(view, 2131363164) as ConstraintLayout?) != null) {
                                            missingId = 2131363166
                                            val layout = ViewBindings.findChildViewById<View>(view, 2131363166) as ConstraintLayout?
                                            if (layout != null) {
                                                missingId = 2131363937
                                                val thirdImageView = ViewBindings.findChildViewById<View>(view, 2131363937) as ImageView?
                                                if (thirdImageView != null) {
                                                    missingId = 2131364002
                                                    val textView = ViewBindings.findChildViewById<View>(view, 2131364002) as TextView?
                                                    if (textView != null) {
                                                        missingId = 2131364006
                                                        if ((ViewBindings.findChildViewById<View>(view, 2131364006) as TextView?) != null) {
                                                            val root = view as ConstraintLayout
                                                            val binding = ItemThemeCardBinding(
                                                                root, cardView, guideline, secondGuideline,
                                                                imageView, secondImageView, layout, thirdImageView, textView, 8
                                                            )
                                                            return ThemeCardViewHolder(binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and the message names the child whose id missingId
        // last held.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from onCreateViewHolder, which only creates ThemeCardViewHolder.
        holder as ThemeCardViewHolder
        val context = holder.itemView.context
        val item = getItem(position)
        val binding = holder.binding
        (binding.store as ConstraintLayout).setOnClickListener {
            listener?.invoke(item)
        }

        val requestManager = Glide.with(holder.itemView)
        // backgroundType is matched against name() of a fresh BackgroundState instance of each
        // kind. An image uses its stored URI, while a colour or gradient builds a drawable from
        // its id, and that id must be non-null or !! throws.
        val background = when (item.backgroundType) {
            BackgroundState.Image().name() -> Uri.parse(item.backgroundImageUri)
            BackgroundState.Color().name() -> getSolidColorDrawable(item.backgroundSolidColorId!!)
            BackgroundState.Gradient(0).name() -> getGradientDrawable(item.backgroundGradientColorId!!)
            else -> Unit
        }
        // Calling as(Drawable) makes Glide decode whichever model was chosen, URI or drawable,
        // into a Drawable for the background view.
        requestManager
            .`as`(Drawable::class.java)
            .load(background)
            .into(binding.backgroundView as ImageView)

        val passCodeStyle = item.passCodeType
        val titleView = binding.holder as TextView
        val iconView = binding.service as ImageView
        val previewView = binding.state as ImageView
        // Only the KnockCode, Pattern and Pin names are handled; for any other value the title,
        // icon and preview stay as this holder last showed them. Each branch loads its own vector
        // preview and tints it through previewView.
        when (passCodeStyle) {
            PasscodeState.KnockCode.name() -> {
                // Knock code applies only the primary colour, so only foregroundPrimaryColorId
                // must be non-null here.
                val vectorMasterDrawable = VectorMasterDrawable(context, R.drawable.ic_password_knock_random_item)
                vectorMasterDrawable.applyPrimaryColor(previewView, getSolidColorDrawable(item.foregroundPrimaryColorId!!))
                iconView.visible()
                iconView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable
                        .img_code_knock_round_grey, null)!!)
                titleView.text = context.getString(R.string.core_knock_code)
            }

            PasscodeState.Pattern.name() -> {
                val vectorMasterDrawable = VectorMasterDrawable(context, R.drawable.ic_password_pattern_random_item)
                vectorMasterDrawable.applyPrimaryColor(previewView, getSolidColorDrawable(item.foregroundPrimaryColorId!!))
                // Pattern and Pin both apply primary and secondary colours, so both foreground ids
                // must be non-null.
                vectorMasterDrawable.applySecondaryColor(previewView, getSolidColorDrawable(item.foregroundSecondaryColorId!!))
                titleView.text = context.getString(R.string.core_draw_pattern)
                // Pattern cards hide the icon that the other two styles show.
                iconView.invisible()
            }

            PasscodeState.Pin.name() -> {
                val vectorMasterDrawable = VectorMasterDrawable(context, R.drawable.ic_password_pin_random_item)
                vectorMasterDrawable.applyPrimaryColor(previewView, getSolidColorDrawable(item.foregroundPrimaryColorId!!))
                vectorMasterDrawable.applySecondaryColor(previewView, getSolidColorDrawable(item.foregroundSecondaryColorId!!))
                iconView.visible()
                iconView.setImageDrawable(
                    ResourcesCompat.getDrawable(context.resources, R.drawable.img_code_pin_round_grey, null)!!
                )
                titleView.setText(context.getString(R.string.core_pin_code))
            }
        }

        // Skipped when passCodeType is null; otherwise the preview, the type and two guidelines
        // from the binding go to applyPasscodeLayout.
        item.passCodeType?.let {
            applyPasscodeLayout(
                previewView,
                it,
                binding.client as Guideline,
                binding.dtoProvider as Guideline
            )
        }

        (binding.config as MaterialCardView).apply {
            val isSelected = item.isThemeSelected
            val selectionLayout = binding.network as ConstraintLayout
            // Both states set visibility and stroke because a recycled holder may carry the other
            // state. A selected card shows selectionLayout with a 3 dp border, and any other card
            // hides it with no border.
            if (isSelected) {
                selectionLayout.visible()
                strokeWidth = Utils.dpToPx(3)
            } else {
                selectionLayout.gone()
                strokeWidth = Utils.dpToPx(0)
            }
        }
    }

    override fun submitList(list: MutableList<ThemeModel>?) {
        // Copies each item into a new ThemeModel from the nine fields shown, so the adapter holds
        // its own instances. If a caller later changes its originals in place, the next submission
        // is still diffed against these copies. A null list passes on as null, which clears the
        // list.
        val newList = list?.map {
            ThemeModel(
                it.id,
                it.passCodeType,
                it.backgroundType,
                it.backgroundImageUri,
                it.backgroundSolidColorId,
                it.backgroundGradientColorId,
                it.foregroundPrimaryColorId,
                it.foregroundSecondaryColorId,
                it.isThemeSelected
            )
        }
        super.submitList(newList)
    }

    /**
     * The size of currentList, the list the adapter shows once any pending diff has been applied.
     */
    override fun getItemCount(): Int = currentList.size
}
