/*
 * Binds theme thumbnails by choosing a source from thumb_view_id and from. A value containing '#'
 * becomes a solid color. REMOTE themes are downloaded into app-private storage on IO and then
 * loaded with Glide, and any other theme loads from bundled assets. During a remote load a
 * ViewSwitcher shows a shimmer placeholder and flips back to the content afterwards. Each
 * ThemeViewHolder tracks its own load job, so rebinding a recycled row cancels the earlier load
 * first. The cardView is shown only for unlocked themes.
 */
package app.themes.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.ClickDispatcher
import app.assets.AssetDownloadTask
import app.config.AppConfig
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashSet
import androidx.viewbinding.ViewBindings

class ThemeAdapter(val listener: (ThemeModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val animated = true
    /**
     * Read directly by getItemCount and onBindViewHolder, so the list and what the adapter was
     * last notified of must agree.
     */
    var themes: ArrayList<ThemeModel>
    /**
     * A theme whose theme_id is in this set counts as unlocked even when it is not earned.
     */
    var unlockedIds: Set<String>
    /**
     * Both directories are lateinit and assigned in onCreateViewHolder, so they cannot be read
     * before the first holder is created.
     */
    lateinit var root: File
    lateinit var rootFile: File
    /**
     * Logs any throwable from loadJob; the row's completion handler then shows its content again.
     */
    val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e("ThemeAdapter", "Theme thumbnail load failed", throwable)
    }

    /**
     * Holds only the most recently launched load across all rows. Per-row tracking lives in
     * ThemeViewHolder.loadJob.
     */
    lateinit var loadJob: Job

    init {
        themes = arrayListOf()
        unlockedIds = LinkedHashSet()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Context.getDir creates the private "themes" directory if needed. rootFile, its "assets"
        // subfolder, is where downloads are written.
        parent.context.getDir("themes", Context.MODE_PRIVATE).also {
            root = it
            rootFile = File(root, "assets")
        }
        val view = LayoutInflater.from(parent.context).inflate(2131558847, parent, false)
        // Id of the first required child view that could not be found
        var missingId = 2131362245
        // Some children are only checked for presence and are not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, 2131362245) as MaterialCardView?) != null) {
            missingId = 2131362413
            val cardView = ViewBindings.findChildViewById<View>(view, 2131362413) as CardView?
            if (cardView != null) {
                missingId = 2131362767
                val selectedIcon = ViewBindings.findChildViewById<View>(view, 2131362767) as ImageView?
                if (selectedIcon != null) {
                    missingId = 2131362773
                    val thumbnail = ViewBindings.findChildViewById<View>(view, 2131362773) as ImageView?
                    if (thumbnail != null) {
                        missingId = 2131362817
                        if ((ViewBindings.findChildViewById<View>(view, 2131362817) as ImageView?) != null) {
                            missingId = 2131363151
                            val contentLayout = ViewBindings.findChildViewById<View>(view, 2131363151) as ConstraintLayout?
                            if (contentLayout != null) {
                                missingId = 2131363856
                                val shimmerLayout = ViewBindings.findChildViewById<View>(view, 2131363856) as ShimmerFrameLayout?
                                if (shimmerLayout != null) {
                                    missingId = 2131363944
                                    val viewSwitcher = ViewBindings.findChildViewById<View>(view, 2131363944) as ViewSwitcher?
                                    if (viewSwitcher != null) {
                                        return ThemeViewHolder(
                                            this,
                                            ThemeItemBinding(
                                                view as ConstraintLayout,
                                                cardView,
                                                selectedIcon,
                                                thumbnail,
                                                contentLayout,
                                                shimmerLayout,
                                                viewSwitcher
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = themes.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = themes[position]
        val themeVH = holder as ThemeViewHolder
        val binding = themeVH.binding
        // Cancels the load started for the item this recycled holder showed before, so that stale
        // load stops at its next suspension point instead of filling the new row.
        themeVH.loadJob?.cancel()
        // When the content view is next, the shimmer is currently showing, so this resets the row
        // to its content before the source is chosen.
        if (binding.viewSwitcher.nextView == binding.contentLayout) {
            binding.viewSwitcher.showNext()
        }

        binding.root.setOnClickListener(
            ClickDispatcher(
                23,
                this,
                theme
            )
        )


        // The value is parsed as a color. For example "#FF0000" gives opaque red. Color.parseColor
        // throws IllegalArgumentException for a format it does not accept.
        if (theme.theme.thumb_view_id.contains("#")) {
            binding.thumbnail.setImageDrawable(
                ColorDrawable(
                    Color.parseColor(
                        theme.theme.thumb_view_id
                    )
                )
            )

        } else {
            // Exact, case-sensitive match on the from field.
            if (theme.from == "REMOTE") {
                val assets = File(binding.root.context.getDir("themes", Context.MODE_PRIVATE), "assets")
                val viewSwitcher = binding.viewSwitcher
                val shimmer = binding.shimmerLayout
                // Shows the shimmer while the thumbnail is fetched.
                if (viewSwitcher.nextView == shimmer) {
                    viewSwitcher.showNext()
                }
                loadJob = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {


                    //Load thumbnails
                    val assetFile = File(assets, theme.theme.thumb_view_id)
                    val urlPath: String = theme.theme.thumb_view_id
                    withContext(Dispatchers.IO) {
                        // Downloads only when the cached file is absent. Awaiting the async block
                        // makes the download finish before Glide loads the file.
                        if (assetFile.exists().not()) {
                            async {
                                // The leading slash is stripped so the path nests under rootFile.
                                // For example "/thumbs/a.png" becomes rootFile/thumbs/a.png, and
                                // any missing parent folders are created first.
                                val file = File(rootFile, urlPath.removePrefix("/"))
                                file.parentFile?.mkdirs()
                                withContext(Dispatchers.IO) {
                                    AssetDownloadTask(urlPath, AppConfig.ASSETS_BASE_URL, file).run(this)
                                }
                            }.await()
                        }

                        // Glide requests and view changes run on the main thread.
                        withContext(Dispatchers.Main) {
                            Glide.with(themeVH.itemView)
                                .load(assetFile)
                                .into(binding.thumbnail)

                            if (viewSwitcher.nextView == binding.contentLayout) {
                                viewSwitcher.showNext()
                            }
                        }
                    }
                }
                // The job is copied to a local because the adapter-wide loadJob is overwritten by
                // later binds. The completion check below needs this exact job.
                val job = loadJob
                themeVH.loadJob = job
                // Only real failures restore the content. A cancellation comes from a rebind,
                // which has already reset the switcher itself.
                job.invokeOnCompletion { cause ->
                    if (cause != null && cause !is CancellationException) {
                        viewSwitcher.post {
                            // Through the identity check, a failed load cannot flip a holder that
                            // has since been rebound to a newer job.
                            if (themeVH.loadJob === job && viewSwitcher.nextView == binding.contentLayout) {
                                viewSwitcher.showNext()
                            }
                        }
                    }
                }
            } else {
                // A non-remote theme is read from the APK's bundled assets through the
                // android_asset file URI.
                Glide.with(themeVH.itemView)
                    .load(Uri.parse("file:///android_asset/" + theme.theme.thumb_view_id))
                    .into(binding.thumbnail)
            }

        }
        if (theme.selected) {
            binding.selectedIcon.visibility = View.VISIBLE
        } else {
            binding.selectedIcon.visibility = View.GONE
        }


        // A theme is locked unless it is earned or its id is in unlockedIds, and a LOCAL theme is
        // never locked. For example, a REMOTE theme that is not earned and whose id is absent from
        // the set is locked, so its cardView is hidden.
        var isLocked = !(theme.isEarned || unlockedIds.contains(theme.theme.theme_id))
        if (theme.from == "LOCAL") {
            isLocked = false
        }
        binding.cardView.visibility = if (isLocked) View.GONE else View.VISIBLE
    }

}

/**
 * The views of one theme row (item layout 2131558847) that the adapter binds.
 */
class ThemeItemBinding(
    val root: ConstraintLayout,
    val cardView: CardView,
    val selectedIcon: ImageView,
    val thumbnail: ImageView,
    val contentLayout: ConstraintLayout,
    val shimmerLayout: ShimmerFrameLayout,
    val viewSwitcher: ViewSwitcher,
)

/**
 * Carries the row's views and the load job started for its current item.
 */
class ThemeViewHolder(val adapter: ThemeAdapter, val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var loadJob: Job? = null
}
