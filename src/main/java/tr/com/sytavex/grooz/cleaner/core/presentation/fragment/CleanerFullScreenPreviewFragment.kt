/*
 * Shows a list of media full screen in a ViewPager, with a RecyclerView strip of the same items
 * that follows and drives the current page. The adapters are linked by callbacks: the strip moves
 * the pager and asks it to refresh an item, and the pager asks the strip to redraw an index.
 * Selection flags are snapshotted in onCreate and compared on dismiss, and the indices whose
 * isSelected changed go to changedPositions.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import tr.com.sytavex.common.R
import tr.com.sytavex.common.view.StartLinearSnapHelper
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.FPAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.FPPagerAdapter
import tr.com.sytavex.grooz.cleaner.databinding.LayoutCleanerFullScreenPreviewFragmentBinding

/**
 * Every parameter has a default, so the system can re-create it; a re-created preview has no list
 * and closes.
 */
class CleanerFullScreenPreviewFragment(
    private val list: List<MediaModelBO> = emptyList(),
    private val selectedItem: MediaModelBO? = null,
    private val changedPositions: (List<Int>)-> Unit = {}
) : DialogFragment()  {

    private lateinit var binding : LayoutCleanerFullScreenPreviewFragmentBinding
    // The callbacks use binding and fpPagerAdapter, so they must not be invoked before
    // onCreateView has assigned binding.
    private var fpAdapter = FPAdapter(
        list,
        ::setPagerCurrentItem,
        ::updatePagerItem
        )
    private lateinit var mappedSelected : List<Boolean>
    private fun setPagerCurrentItem(item : MediaModelBO){
        binding.viewpager.currentItem = list.indexOf(item)
    }
    private fun updateAdapterItem(index : Int){
        fpAdapter.notifyItemChanged(index)
    }
    private fun updatePagerItem(index: Int){
        fpPagerAdapter.updateItem(index)
    }
    private val fpPagerAdapter = FPPagerAdapter(
        list = list,
        ::updateAdapterItem
    )
    private val TAG : String = "CleanerFullScreenPrevie"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.FullScreenDialogCleaner
        )

        // Copies each item's isSelected in list order, so index i of the snapshot matches list[i];
        // flags [true, false] give the snapshot [true, false].
        mappedSelected = mutableListOf<Boolean>()
        list.map {
            mappedSelected = mappedSelected.plus(it.isSelected)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Traced: snapshot [true, false, false] and current [true, true, false] give changes [1];
        // with no differences the callback still runs, with an empty list.
        var changes = mutableListOf<Int>()
        val afterMapped = list.map { it.isSelected }

        afterMapped.forEachIndexed { index, b ->
            if (b != mappedSelected[index]) {
                changes.add(index)
            }
        }
        changedPositions(changes)
    }

    override fun onStart() {
        super.onStart()
        // On each start the window fills the screen and draws behind transparent system bars, with
        // dark bar icons in light mode and light icons in dark mode so they stay readable.
        dialog?.window?.let {
            with(it){
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT
                val isDarkMode = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
                WindowCompat.getInsetsController(this,this.decorView)?.apply {
                    isAppearanceLightStatusBars = !isDarkMode
                    isAppearanceLightNavigationBars = !isDarkMode
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (list.isEmpty()) {
            dismiss()
            return
        }

        // Keep the toolbar below the status bar and the content above the navigation bar
        val paddingTop = binding.newToolbar.paddingTop
        // paddingTop is read once outside the listener, so each insets pass adds to the layout's
        // own padding instead of stacking on the previous pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.newToolbar.updatePadding(
                top = paddingTop + insets.top
            )
            binding.root.updatePadding(bottom = insets.bottom)

            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }

        binding.recycler.apply {
            adapter = fpAdapter
            // A zero change duration stops notifyItemChanged from crossfading the changed item.
            itemAnimator?.changeDuration = 0
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so it is
            // cleared first.
            onFlingListener = null
            StartLinearSnapHelper().attachToRecyclerView(this)
        }

        binding.viewpager.apply {
            adapter = fpPagerAdapter
            // The page listener is added only after the initial page is set, so the strip's scroll
            // and picked mark are set here by hand with the same index.
            val initialItem = list.indexOf(selectedItem)
            currentItem = initialItem
            binding.recycler.scrollToPosition(initialItem)
            fpAdapter.setPicked(initialItem)
            addOnPageChangeListener(pageChangeListener)
        }

        binding.newToolbar.setOnBackClickListener {
            dismiss()
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            println("$TAG onPageScrolled position : $position ")
        }

        override fun onPageSelected(position: Int) {
            // Keeps the strip's picked mark and scroll position in step with swipes in the pager.
            fpAdapter.setPicked(position)
            binding.recycler.scrollToPosition(position)
            println("$TAG onPageSelected position : $position ")
        }

        override fun onPageScrollStateChanged(state: Int) {
           println("$TAG onPageScrollStateChanged state : $state ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflated without a parent; onStart gives the dialog window its full-screen size.
        binding = LayoutCleanerFullScreenPreviewFragmentBinding.inflate(inflater)

        return binding.root
    }
}
