package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardInfoBinding

/** A notification row of [adapter]: icon, app name, title, text and time. */
class NotificationItemHolder(val adapter: NotificationAdapter, val binding: CardInfoBinding) :
    RecyclerView.ViewHolder(binding.root)
