/*
 * Performs one of two fragment actions chosen by kind. Kind 0 replaces the fragment's images list
 * with the adapter's currently selected images, logs an export event and starts exporting them.
 * Any other kind opens the system app-details settings screen for this app's package.
 */
package app.albumdetail

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics

class AlbumDetailAction(private val fragment: AlbumDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                this.fragment.images.clear()
                this.fragment.images.addAll(this.fragment.adapter.getSelectedImages())
                Analytics.instance().vaultMediaExported(this.fragment.requireContext())
                // The export receives its own ArrayList copy, so later changes to fragment.images
                // do not alter the list being exported.
                fragment.lifecycleScope.launch { AlbumDetailFragment.exportImages(fragment, ArrayList(fragment.images)) }
            }
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", this.fragment.requireContext().packageName, null as String?)
                this.fragment.startActivity(intent)
            }
        }
    }
}
