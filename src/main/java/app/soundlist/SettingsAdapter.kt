/*
 * Binds a list of ItemSettingsDetail values to settings cards. Each item's enum ordinal decides
 * which of the static icon, the Glide-loaded image, the Lottie animation and the description are
 * visible. The checked flag picks the on or off card background and a check mark, and a premium
 * item shown to a non-premium user gets a crown. updateList or submitList replaces the whole list
 * and rebinds every row, and taps are passed to listener.
 */
package app.soundlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.gone
import extensions.hide
import extensions.show
import com.bumptech.glide.Glide
import com.jallania.applockpro.R
import com.jallania.applockpro.features.settings.data.model.ItemSettingsDetail
import com.jallania.applockpro.features.settings.databinding.ItemSettingsDetailBinding
import tr.com.sytavex.common.premium.PremiumManager
import units.dpToPx

/**
 * listener is a var, and each row reads the property when it is tapped, so assigning a new lambda
 * also affects rows that were bound earlier.
 */
class SettingsAdapter(
    var listener: (ItemSettingsDetail, Int) -> Unit,
    private val premiumManager: PremiumManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter and filled only by updateList, which copies the caller's
     * elements, so later changes to the passed list are not seen until updateList is called again.
     */
    private val items = mutableListOf<ItemSettingsDetail>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SimpleCardViewHolder; any other
        // holder type would throw ClassCastException here.
        val simpleCardViewHolder = holder as SimpleCardViewHolder
        val context = simpleCardViewHolder.itemView.context
        val textModel = items[position]
        val binding = simpleCardViewHolder.binding

        binding.holder.text = textModel.textName
        binding.descriptionView.text = textModel.description

        // Los casos son ordinales de StateSettingsModel.SettingsEnum
        when (textModel.itemEnum.ordinal) {
            // The crown check runs after the checked check, so it wins: with isChecked true,
            // isPremium true and premiumManager.premium false, premiumIcon ends showing the crown
            // while the background stays on. A null isPremium counts as not premium.
            22, 33 -> {
                binding.descriptionView.show()
                if (textModel.isChecked) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.checked, null)!!)
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_on)
                } else {
                    binding.premiumIcon.hide()
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_off)
                }
                if (textModel.isPremium == true && premiumManager.premium.not()) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_crown, null)!!)
                }
                binding.iconView.setImageDrawable(textModel.icon)
            }

            // Same checked and crown logic as the branch above, but the icon is loaded into
            // gifView by Glide, and iconView and lottieView are taken out of the layout.
            8 -> {
                binding.iconView.gone()
                binding.gifView.show()
                binding.lottieView.gone()
                Glide.with(context)
                    .load(textModel.icon)
                    .into(binding.gifView)
                binding.descriptionView.show()
                if (textModel.isChecked) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.checked, null)!!)
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_on)
                } else {
                    binding.premiumIcon.hide()
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_off)
                }
                if (textModel.isPremium == true && !premiumManager.premium) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_crown, null)!!)
                }
            }

            26 -> {
                // Ancla el título al padre y ajusta sus márgenes
                val holderLayoutParams = binding.holder.layoutParams as ConstraintLayout.LayoutParams
                // Constraining both the top and the bottom of the title to its parent centres it
                // vertically, at ConstraintLayout's default bias.
                holderLayoutParams.bottomToBottom = (binding.holder.parent as View).id
                holderLayoutParams.topToTop = (binding.holder.parent as View).id
                binding.holder.layoutParams = holderLayoutParams
                val marginLayoutParams =
                    binding.holder.layoutParams as ViewGroup.MarginLayoutParams
                // Margins are left 16 dp, top 0, right 8 dp, bottom 16 dp, converted to pixels by
                // dpToPx; the bottom margin with no top margin moves the centred title upward.
                marginLayoutParams.setMargins(
                    dpToPx(16),
                    0,
                    dpToPx(8),
                    dpToPx(16)
                )
                binding.holder.layoutParams = marginLayoutParams
                // Fuerza layout directo si el ConstraintLayout, RelativeLayout, etc. no lo refleja después
                binding.containerLayout.requestLayout()

                // Muestra la animación Lottie recortada a su contorno
                binding.iconView.gone()
                binding.gifView.gone()
                binding.lottieView.clipToOutline = true
                binding.lottieView.show()
                // rawRes must hold an Int raw resource id here, or the cast throws
                // ClassCastException.
                binding.lottieView.setAnimation(textModel.rawRes as Int)
                binding.descriptionView.hide()
                // This branch has no crown check, so only the checked state decides premiumIcon.
                if (textModel.isChecked) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.checked, null)!!)
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_on)
                } else {
                    binding.premiumIcon.hide()
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_off)
                }
            }

            // Both image views are hidden and lottieView's visibility is left as it was.
            43, 40 -> {
                binding.iconView.gone()
                binding.gifView.gone()
                binding.descriptionView.show()
                if (textModel.isChecked) {
                    binding.premiumIcon.show()
                    binding.premiumIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.checked, null)!!)
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_on)
                } else {
                    binding.premiumIcon.hide()
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_off)
                }
            }

            else -> {
                // Every other ordinal uses iconView, not premiumIcon, as the check mark, and shows
                // the description only while the item is unchecked.
                binding.descriptionView.hide()
                if (textModel.isChecked) {
                    binding.iconView.show()
                    binding.iconView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.checked, null)!!)
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_on)
                } else {
                    binding.descriptionView.show()
                    binding.iconView.hide()
                    binding.containerLayout.setBackgroundResource(R.drawable.background_item_widget_off)
                }
            }
        }

        // The item is looked up in items when the row is tapped, using the position captured at
        // bind time.
        binding.root.setOnClickListener { listener(items[position], position) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The new binding is stored in the shared binding field before it is wrapped, and the
        // holder keeps its own reference to it.
        binding = ItemSettingsDetailBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SimpleCardViewHolder(binding)
    }

    fun updateList(list: MutableList<ItemSettingsDetail>) {
        this.items.clear()
        this.items.addAll(list)
        // Notifying for the whole data set makes every visible row rebind, with no diffing between
        // the old and new lists.
        notifyDataSetChanged()
    }

    /** Shows [list] in place of the current items (same as updateList). */
    fun submitList(list: List<ItemSettingsDetail>) = updateList(list.toMutableList())

    /**
     * Holds the binding from the latest onCreateViewHolder call, while binding a row reads the
     * holder's binding instead; reading this before any row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemSettingsDetailBinding
}
