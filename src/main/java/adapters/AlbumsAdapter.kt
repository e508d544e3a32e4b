package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumWithMediaCount
import com.bumptech.glide.Glide
import com.sytavex.evraria.R

/**
 * Album grid of the vault. A tap opens the album through [onAlbumClick] (its id), unless albums
 * are being selected or no [onAlbumClick] is set (the move dialog's pick list), in which case it
 * toggles the album; a long press starts the selection when
 * [onAlbumLongClick] is set. After each change [onAlbumMenuClick] gets the number of selected
 * albums, so the screen can show its rename/delete bar.
 */
class AlbumsAdapter : RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder>() {
    var items: ArrayList<AlbumWithMediaCount> = arrayListOf()
    val albumList: MutableList<AlbumWithMediaCount> get() = items

    var onAlbumClick: ((Long) -> Unit)? = null
    var onAlbumLongClick: (() -> Unit)? = null
    var onAlbumMenuClick: ((Int) -> Unit)? = null

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCover: ImageView = view.findViewById(R.id.ivAlbumCover)
        val ivSelected: ImageView = view.findViewById(R.id.ivAlbumSelected)
        val tvName: TextView = view.findViewById(R.id.tvAlbumName)
        val tvCount: TextView = view.findViewById(R.id.tvAlbumCount)
    }

    fun getSelectedItems(): List<AlbumWithMediaCount> = items.filter { it.album.isSelected }

    fun getSelectedAlbumIds(): List<Long> = getSelectedItems().mapNotNull { it.album.id }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder =
        AlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false))

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = items[position]
        val album = item.album
        holder.tvName.text = album.name
        holder.tvCount.text = item.mediaCount.toString()
        holder.ivSelected.visibility = if (album.isSelected) View.VISIBLE else View.GONE
        Glide.with(holder.ivCover).load(album.coverInAlbum ?: album.defaultCover).into(holder.ivCover)

        holder.itemView.setOnClickListener {
            val onClick = onAlbumClick
            val albumId = album.id ?: return@setOnClickListener
            if (onClick == null || getSelectedItems().isNotEmpty()) {
                album.isSelected = !album.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
            } else {
                onClick(albumId)
            }
            onAlbumMenuClick?.invoke(getSelectedItems().size)
        }
        holder.itemView.setOnLongClickListener {
            if (onAlbumLongClick != null) {
                if (getSelectedItems().isEmpty()) {
                    album.isSelected = true
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
                onAlbumMenuClick?.invoke(getSelectedItems().size)
            }
            true
        }
    }
}
