package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChangeRecoveryKeywordBinding

/** A day cell of the date strip; it keeps its adapter, whose selection a click updates. */
class DateViewHolder(val adapter: DateStripAdapter, val binding: ChangeRecoveryKeywordBinding) :
    RecyclerView.ViewHolder(binding.root)
