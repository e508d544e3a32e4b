package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PairBinding

/** A date header row of the notification list. */
class DateHeaderHolder(val binding: PairBinding) : RecyclerView.ViewHolder(binding.root)
