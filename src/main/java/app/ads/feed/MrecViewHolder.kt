package app.ads.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.ContainerBinding

/** Feed row holding an MREC ad; the adapter sets binding right after creating it. */
class MrecViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ContainerBinding
}
