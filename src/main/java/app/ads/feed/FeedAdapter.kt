/*
 * Shows a RecyclerView feed of Images with MREC ad slots mixed in, where an Image whose id is -999
 * marks a slot. The AsyncListDiffer holds the list, getItemViewType splits rows into image rows
 * (0) and ad rows (1), and onCreateViewHolder and onBindViewHolder use the same numbers. Ad rows
 * build a MaxAdView on each bind and hand it to loadMrecAd, whose MrecAdListener writes into
 * failureCounts and displayedAds and may call loadMrecAd again. For premium users the ad container
 * is hidden instead of loading.
 */
package app.ads.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import bindings.ContainerBinding
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sytavex.evraria.core.data.Image
import tr.com.sytavex.common.ads.AdIdConfig
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.premium.PremiumManager
import ui.export.MediaType
import vault.fullsize.FullSizeEventHandler
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.engine.DiskCacheStrategy

class FeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before any ad row is bound; onBindViewHolder reads it for every type 1 row,
     * and reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var _premiumManager: PremiumManager

    lateinit var _adIdConfig: AdIdConfig

    var adsState: FullSizeEventHandler? = null

    /**
     * The counts and flags below are keyed by the adapter position at bind time and are written by
     * MrecAdListener; a failed load is retried only while its count is below maxFailures.
     */
    val maxFailures = 5
    val failureCounts = mutableMapOf<Int, Int>() // key = position
    val displayedAds = mutableMapOf<Int, Boolean>() // key = position

    fun loadMrecAd(
        mrecAdView: MaxAdView,
        adContainer: FrameLayout,
        holder: MrecViewHolder,
        position: Int
    ) {
        // The listener captures position, holder and container so that a failed load can start
        // another load into the same container.
        mrecAdView.setListener(
            MrecAdListener(
                this@FeedAdapter,
                position,
                holder, adContainer
            )
        )
        mrecAdView.setRevenueListener(AdRevenueDispatcher(holder, kind = 0))
        mrecAdView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        // Auto refresh is stopped before loadAd, so the view keeps the ad from this load instead
        // of refreshing it on its own.
        mrecAdView.stopAutoRefresh()
        mrecAdView.loadAd()
        adContainer.addView(mrecAdView)
    }

    override fun getItemViewType(position: Int): Int {
        // Every list item is cast to Image, so the differ must hold only Image items, which is
        // also what ItemDiffCallback(0) compares.
        return if ((differ.currentList[position] as Image).id != -999) 0 else 1
    }

    val differ = AsyncListDiffer(this, ItemDiffCallback(0))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // layouts are inflated by hand; a missing child view fails with its resource name
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558838, parent, false)
                // missingId tracks which lookup is under way, so the exception names the first
                // child view that was not found.
                var missingId = 2131362823
                val imageView = ViewBindings.findChildViewById(view, 2131362823) as ImageView?
                if (imageView != null) {
                    missingId = 2131362845
                    val playIcon = ViewBindings.findChildViewById(view, 2131362845) as ImageView?
                    if (playIcon != null) {
                        return ImageViewHolder(i0_2(view as ConstraintLayout, imageView, playIcon, 28))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558822, parent, false)
                val container = ViewBindings.findChildViewById(view, 2131363521) as FrameLayout?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(2131363521)
                    )
                val root = view as LinearLayout
                val binding = ContainerBinding(root, container, false, 3)
                val holder = MrecViewHolder(root)
                holder.binding = binding
                return holder
            }

            else -> throw IllegalArgumentException("invalid view type")
        }
    }

    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder.itemViewType) {
            0 -> {
                val withHolder = holder as ImageViewHolder
                val current = differ.currentList[position] as Image
                // The load skips Glide's disk cache, so each bind reads the file at
                // internalFilePath again; a failed load shows the error drawable.
                Glide.with(withHolder.itemView.context).load(current.internalFilePath)
                    .apply(
                        RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(2131231323)
                    ).into(withHolder.binding.d as ImageView)
                // fileType 2 is the only value treated as video; 1 and any unknown value fall back
                // to IMAGE, which hides the binding's second ImageView.
                val kind = when (current.fileType) {
                    1 -> MediaType.IMAGE
                    2 -> MediaType.VIDEO
                    else -> MediaType.IMAGE
                }
                (withHolder.binding.e as ImageView).visibility =
                    if (kind == MediaType.VIDEO) View.VISIBLE else View.GONE
                (withHolder.binding.d as ImageView).setOnClickListener(
                    ClickDispatcher(
                        0,
                        current,
                        this
                    )
                )
            }

            1 -> {
                val withHolder = holder as MrecViewHolder
                if (!_premiumManager.premium) {
                    val adLoader = MaxAdView(
                        _adIdConfig.applovinDay2ToDay7MrecId, MaxAdFormat.MREC
                    )
                    // Each bind restarts the retry budget for this position, so a rebound ad row
                    // gets the full maxFailures reloads again.
                    failureCounts[position] = 0
                    loadMrecAd(
                        mrecAdView = adLoader,
                        adContainer = withHolder.binding.secondary as FrameLayout,
                        holder = withHolder,
                        position = position
                    )
                } else {
                    (withHolder.binding.secondary as FrameLayout).gone()
                }
            }
        }

    }

}
