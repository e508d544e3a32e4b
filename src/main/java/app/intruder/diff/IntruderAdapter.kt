package app.intruder.diff

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.ads.feed.ClickDispatcher
import app.databinding.SquareImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.jallania.applockpro.core.presentation.view.SquareLayout
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import java.io.File
import jp.wasabeef.glide.transformations.BlurTransformation
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.premium.PremiumManager

/**
 * Grid of intruder photos. A tap hands the photo's timestamp to [onItemClick]. Like the preview
 * screen, non-premium users see the photos blurred while the unlock-by-interstitial flag is on.
 */
class IntruderAdapter(
    val onItemClick: (Any?) -> Unit,
    private val premiumManager: PremiumManager,
) : ListAdapter<IntruderEntity, OverlayHolder>(IntruderDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlayHolder {
        val squareLayout = SquareLayout(parent.context, null)
        val imageView = ShapeableImageView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        squareLayout.addView(imageView)
        return OverlayHolder(SquareImageItemBinding(squareLayout, imageView, squareLayout))
    }

    override fun onBindViewHolder(holder: OverlayHolder, position: Int) {
        val intruder = getItem(position)
        val blurred = !premiumManager.premium &&
            HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_IN_APP_INTERSTITIALS_ENABLED)
        val options = if (blurred) RequestOptions().transform(BlurTransformation(50, 6)) else RequestOptions()
        Glide.with(holder.binding.imageView)
            .load(intruder.filePath?.let { File(it) })
            .apply(options)
            .into(holder.binding.imageView)
        holder.itemView.setOnClickListener(ClickDispatcher(7, this, intruder))
    }
}
