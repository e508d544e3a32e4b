/*
 * Shows alert sounds as cards and header rows, tracking the download state of each row and playing
 * downloaded files. submitData loads the list, and getItemViewType reads each sound's viewType.
 * onCreateViewHolder builds a card or header holder and also sets root and rootFile.
 * onBindViewHolder styles each card from its download status, file presence, and premium and
 * checked flags. The download helpers change sounds entries by position and refresh that row, and
 * playSound replaces the shared MediaPlayer on each call.
 */
package app.soundlist

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jallania.applockpro.features.settings.data.model.AlertSound
import java.io.File
import tr.com.sytavex.common.premium.PremiumManager
import app.ads.feed.ClickDispatcher
import download.DownloadStatus
import extensions.hide
import extensions.show

class SoundAdapter(private val context: Context, val premiumManager: PremiumManager) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read and changed by index from the download coroutines, so positions must stay valid while a
     * download runs.
     */
    val sounds = ArrayList<AlertSound>()
    lateinit var root: File
    /**
     * Set only in onCreateViewHolder. fetchSoundBlock reads it, so a download started before any
     * holder exists throws.
     */
    lateinit var rootFile: File
    private var mediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * Holds the binding of the latest card created for viewType 1; cards from other types do not
     * update it.
     */
    lateinit var cardBinding: ItemSoundCardBinding
    var listener: ((AlertSound, Int, Boolean) -> Unit)? = null
    lateinit var headerBinding: ItemSoundHeaderBinding

    /**
     * Replaces the listed sounds with the given ones and redraws the list.
     */
    fun submitData(list: List<AlertSound>) {
        // The adapter keeps its own copy, so later changes to the caller's list do not reach it.
        sounds.clear()
        sounds.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sounds.size
    }

    override fun getItemViewType(position: Int): Int {
        // A sound whose viewType is null throws here through the non-null assertion.
        return sounds[position].viewType!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = sounds[position].viewType
        // Type 2 is cast to the header holder. Every other type binds as a card.
        if (viewType != 2) {
            holder as SoundCardViewHolder
            val item = sounds[position]
            val binding = holder.binding
            val context = holder.itemView.context
            binding.holder.text = item.name
            binding.state.text = context.getString(2132018878)
            val network = binding.network
            val store = binding.store
            // Only DOWNLOADING shows the progress view. Every other status, including DOWNLOADED,
            // shows the store icon.
            when (item.isDownload) {
                DownloadStatus.DOWNLOADING -> {
                    network.show()
                    store.hide()
                }

                else -> {
                    network.hide()
                    store.show()
                }
            }
            // Built from the same folders as rootFile plus post_url; whether the file exists picks
            // between two store icons.
            val file = File(File(context.getDir("sound", MODE_PRIVATE), "sound"), item.post_url)
            if (!file.exists()) {
                store.setImageDrawable(
                    context.resources.getDrawable(
                        2131232127,
                        null
                    )!!
                )
            } else {
                store.setImageDrawable(
                    context.resources.getDrawable(
                        2131232130,
                        null
                    )!!
                )
            }
            val service = binding.service
            val config = binding.config
            val adapter = holder.adapter
            // Premium sounds are marked as locked for users without premium
            if (item.isPremium == true && adapter.premiumManager.premium.not()) {
                if (item.isChecked.not()) {
                    service.visibility = View.VISIBLE
                    service.setImageDrawable(
                        context.resources.getDrawable(2131232135, null)!!
                    )
                    config.setBackgroundResource(2131232590)
                } else {
                    service.visibility = View.VISIBLE
                    service.setImageDrawable(
                        context.resources.getDrawable(
                            2131232109,
                            null
                        )!!
                    )
                    store.setImageDrawable(
                        context.resources.getDrawable(2131232132, null)!!
                    )
                    config.setBackgroundResource(2131232588)
                }
            } else {
                // Free or unlocked sounds hide the service icon unless the row is checked.
                if (item.isChecked.not()) {
                    service.hide()
                    store.setPadding(20, 20, 20, 20)
                    config.setBackgroundResource(2131232590)
                } else {
                    service.show()
                    service.setImageDrawable(
                        context.resources.getDrawable(
                            2131232107,
                            null
                        )!!
                    )
                    store.setImageDrawable(
                        context.resources.getDrawable(2131232133, null)!!
                    )
                    config.setBackgroundResource(2131232589)
                }
            }
            config.setOnClickListener(ClickDispatcher(4, adapter, holder))
        } else {
            holder as SoundHeaderViewHolder
            val item = sounds[position]
            holder.adapter.headerBinding.title.text = "PREMIUM"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Runs on every holder creation, pointing root at the app-private sound directory and
        // rootFile at its sound subfolder.
        root = parent.context.getDir("sound", MODE_PRIVATE)
        rootFile = File(root, "sound")

        // Type 1 and any type other than 2 both inflate a card, but only type 1 stores it in
        // cardBinding.
        if (viewType == 1) {
            cardBinding = ItemSoundCardBinding.inflate(LayoutInflater.from(context), parent)
            return SoundCardViewHolder(this, cardBinding)
        }
        if (viewType == 2) {
            val view = LayoutInflater.from(context).inflate(2131558875, parent, false)
            var missingId = 2131364258
            val title = ViewBindings.findChildViewById<View>(view, 2131364258) as TextView?
            if (title != null) {
                missingId = 2131364328
                val divider = ViewBindings.findChildViewById<View>(view, 2131364328)
                if (divider != null) {
                    val layout = view as ConstraintLayout
                    headerBinding = ItemSoundHeaderBinding(layout, title, divider)
                    return SoundHeaderViewHolder(this, headerBinding)
                }
            }
            // Reached when the header layout lacks the title or the divider; missingId names which
            // one.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        val binding = ItemSoundCardBinding.inflate(
            LayoutInflater.from(context), parent
        )

        return SoundCardViewHolder(this, binding)
    }

    /**
     * Each call stops and releases the current player before making a new one, so only one sound
     * plays at a time.
     */
    fun playSound(position: Int, soundFile: File) {
        mediaPlayer.stop()
        mediaPlayer.release()
        mediaPlayer = MediaPlayer()
        // A missing file leaves the new player without a data source, so nothing plays.
        if (soundFile.exists()) {
            mediaPlayer.setDataSource(soundFile.path)

            mediaPlayer.prepare()
            mediaPlayer.start()
        }
        // Set even when the file was missing; the listener receives the adapter and the row
        // position.
        mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(this, position))
    }
}
