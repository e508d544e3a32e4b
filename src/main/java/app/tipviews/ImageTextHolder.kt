package app.tipviews

import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AllowNotificationDialogBinding

/**
 * Row holder of PreviewListAdapter's tip list: an icon and a title.
 */
class ImageTextHolder(val binding: AllowNotificationDialogBinding) : RecyclerView.ViewHolder(binding.root)
