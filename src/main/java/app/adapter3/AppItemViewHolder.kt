package app.adapter3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** An app row with its icon, name, notification count and last date; the adapter sets the views. */
class AppItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var title: TextView
    lateinit var icon: ImageView
    lateinit var count: TextView
    lateinit var date: TextView
}
