package vault.fullsize

import androidx.viewpager2.widget.ViewPager2
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment

/**
 * Page listener of the full-size pager: the selected page is kept as the fragment's
 * pendingPosition, which a reload of the list pages back to.
 */
class FullSizePageChangeCallback(private val fragment: FullSizeFragment, private val kind: Int) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.pendingPosition = position
    }
}
