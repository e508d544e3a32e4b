/*
 * Shows a list of Image items where any item with id -999 becomes an MREC ad row and all others
 * become photo rows with a thumbnail, a badge and a selection mark. Selection lives in each
 * Image's isSelected flag. A tap opens an item while nothing is selected and toggles it otherwise,
 * a long press always toggles, and onSelectionChanged receives the new count. Ad rows go through
 * loadMrecAd, which attaches MrecAdListener and MrecRevenueListener and starts AdRefreshLambda in
 * the adapter's MainScope. The listener's failure path calls back into loadMrecAd and spends the
 * shared retryCount.
 */
package ads.mrec

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.CaseDispatchFunction
import app.dispatch3.SwitchLambda
import app.mapping.AppLockMapperLambda
import binding.ExportOptionViews
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.sytavex.evraria.R
import com.sytavex.evraria.core.data.Image
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.premium.PremiumManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import androidx.viewbinding.ViewBindings

class ImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CoroutineScope {

    /**
     * Set from the parent in every onCreateViewHolder call; the Glide loads and both ad listeners
     * read it, so it is valid only once a holder has been created.
     */
    lateinit var context: Context

    lateinit var premiumManager: PremiumManager
    /**
     * premiumManager and adIdConfig must be assigned before an ad row is bound, or the lateinit
     * read in onBindViewHolder throws.
     */
    lateinit var adIdConfig: AdIdConfig
    /**
     * Backs coroutineContext, so the launch in loadMrecAd runs in this scope.
     */
    private val scope = MainScope()
    override val coroutineContext: kotlin.coroutines.CoroutineContext
        get() = scope.coroutineContext

    /**
     * One retry budget shared by every ad row; MrecAdListener lowers it by one per retried
     * failure, so five failed loads across the whole adapter use it up.
     */
    var retryCount = 5
    var onSelectionChanged: CaseDispatchFunction? = null
    val images = ArrayList<Image>()
    /**
     * Returns the same list object as images, not a copy.
     */
    val items: ArrayList<Image> get() = images
    var onAdClick : AppLockMapperLambda? = null

    var onItemClick: SwitchLambda? = null

    fun getSelectedImages(): List<Image> {
        // An item counts only if it is selected and its fileType is not -1.
        return images.filter { it.isSelected }.filter { it.fileType != -1 }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 1 for the -999 marker and 0 for everything else; onCreateViewHolder handles only
        // these two values.
        return if (images[position].id == -999) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int = images.size

    fun loadMrecAd(adView: MaxAdView, layout: FrameLayout, viewHolder: NativeAdViewHolder) {
        // Both listeners hold this adapter, so a failed load can call loadMrecAd again with a
        // fresh ad view for the same layout and holder.
        adView.setListener(MrecAdListener(layout, adView, this, viewHolder))
        adView.setRevenueListener(MrecRevenueListener(viewHolder, this))
        // Starts on IO; AdRefreshLambda switches to Main itself before touching the layout.
        launch(Dispatchers.IO) {
            AdRefreshLambda(adView, layout)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false)
            val root = view as ConstraintLayout
            // Each required child is looked up by id, and a missing one throws a
            // NullPointerException naming the resource.
            val thumbnail = ViewBindings.findChildViewById<View>(view, 2131362823) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362823)
                )
            val selectedIcon = ViewBindings.findChildViewById<View>(view, 2131362857) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362857)
                )
            val badge = ViewBindings.findChildViewById<View>(view, 2131362880) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131362880)
                )
            AdViewHolder(
                ExportOptionViews(root, root, thumbnail, selectedIcon, badge, 2)
            )
        } else if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_adaptive_banner, parent, false)
            val container = ViewBindings.findChildViewById<View>(view, 2131363521) as FrameLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(2131363521)
                )
            val root = view as LinearLayout
            NativeAdViewHolder(root).apply {
                bridgeAd = b_2(6, root, container)
            }
        } else {
            // Unreachable through getItemViewType, which only yields 0 or 1.
            throw IllegalArgumentException("invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, hitPostion: Int) {
        when(holder.itemViewType) {
            0 -> {
                val adViewHolder = holder as AdViewHolder
                // The click lambdas below capture this Image and mutate its isSelected directly;
                // for the badge, fileType == 1 || fileType != 2 reduces to fileType != 2, so 2
                // shows it while 1 or 0 hide it.
                val data =  images[hitPostion]

                //Image
                Glide.with(context)
                    .load(data.internalFilePath)
                    .transform(CenterCrop())
                    .placeholder(R.drawable.placeholder_gradient)
                    .into(adViewHolder.adLoader.thumbnail)

                //Badge
                adViewHolder.adLoader.badge.visibility =
                    if (data.fileType == 1 || data.fileType != 2) View.GONE else View.VISIBLE


                // Both branches set both properties, because recycled holders keep the previous
                // row's icon state and alpha.
                if (data.isSelected) {
                    adViewHolder.adLoader.selectedIcon.visibility = View.VISIBLE
                    adViewHolder.adLoader.thumbnail.alpha = 0.44f
                } else {
                    adViewHolder.adLoader.selectedIcon.visibility = View.GONE
                    adViewHolder.adLoader.thumbnail.alpha = 1f
                }

                //Click
                // A tap opens the item, or toggles it while items are being selected.
                adViewHolder.adLoader.clMedia.setOnClickListener {
                    // Selection mode is checked on every tap from getSelectedImages(), and
                    // bindingAdapterPosition is read at click time rather than using hitPostion;
                    // toggling redraws only that row and reports the new count.
                    if (getSelectedImages().isEmpty()) onItemClick?.invoke(data.id, data.albumId, holder.bindingAdapterPosition)
                    else { data.isSelected = !data.isSelected; notifyItemChanged(holder.bindingAdapterPosition); onSelectionChanged?.invoke(getSelectedImages().size) }
                }

                adViewHolder.adLoader.clMedia.setOnLongClickListener {
                    // Because the tap handler only toggles while something is already selected, a
                    // long press is how the first item gets selected.
                    data.isSelected = !data.isSelected; notifyItemChanged(holder.bindingAdapterPosition); onSelectionChanged?.invoke(getSelectedImages().size)
                    // Returning true consumes the long press so no tap follows it.
                    true
                }
            }
            1 -> {
                val nanviveHolder = holder as NativeAdViewHolder
                val isPremium = premiumManager.premium
                // The ad is placed in the FrameLayout held by the holder's bridgeAd.
                val container = nanviveHolder.bridgeAd.d as FrameLayout
                if (!isPremium) {
                    // Every bind of a non-premium ad row creates a new MaxAdView and starts a new
                    // load into the same container.
                    loadMrecAd(
                        MaxAdView(adIdConfig.applovinDay2ToDay7MrecId, MaxAdFormat.MREC),
                        container,
                        nanviveHolder
                    )
                } else {
                    container.gone()
                }
            }
        }
    }
}
