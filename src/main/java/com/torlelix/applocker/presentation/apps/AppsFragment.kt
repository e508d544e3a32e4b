/*
 * Shows one searchable, filtered list of app items for one pager tab, chosen by the section number
 * passed to newInstance. Both tabs share the activity-scoped AppsViewModel and observe its single
 * itemViewState list. Section 0 keeps the unlocked items and locks the item that is tapped, while
 * section 1 keeps the locked items and unlocks it. The binding and adapter are built once in
 * onCreate, and a shimmer placeholder covers the list until the first emission.
 */
package com.torlelix.applocker.presentation.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentAppsBinding
import com.torlelix.applocker.presentation.adapter.AppsAdapter
import com.torlelix.applocker.presentation.adapter.animator.SlideInLeftAnimator
import com.torlelix.applocker.presentation.adapter.animator.SlideInRightAnimator
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.ArrowPositionRules
import dagger.hilt.android.AndroidEntryPoint
import settings.SettingsDataManager
import com.skydoves.balloon.TextForm
import util.hide
import util.show
import javax.inject.Inject

@AndroidEntryPoint
class AppsFragment : Fragment() {

    private lateinit var binding: FragmentAppsBinding

    private lateinit var viewModel: AppsViewModel
    @Inject lateinit var sharedSettings: SettingsDataManager
    private val adapter = AppsAdapter()
    private var balloon: Balloon? = null

    companion object {
        private const val ARG_SECTION_NUMBER = "whichLayout"

        /**
         * The position is kept in arguments, which the system restores when it recreates the
         * fragment, and every later read of ARG_SECTION_NUMBER goes through arguments.
         */
        fun newInstance(number: Int): AppsFragment {
            val fragment = AppsFragment()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, number)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds a tip bubble 60% of the screen wide with its arrow centred on its anchor. The
     * preference name and a show count of 1 make the library record showings under "bubble_tip"
     * and cap how often the tip appears.
     */
    private fun setAdapterTips(): Balloon {
        val textBubble = TextForm.Builder(requireContext())
            .setText(requireContext().getString(R.string.setup_bubble_tip))
            .setTextColorResource(R.color.white)
            .setTextSize(12f)
            .build()

        return Balloon.Builder(requireContext())
            .setWidthRatio(0.6f)
            .setHeight(Int.MIN_VALUE)
            .setTextForm(textBubble)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(8)
            .setCornerRadius(4.0f)
            .setPreferenceName("bubble_tip")
            .setShowCounts(1)
            .setBackgroundColorResource(R.color.tips_background)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentAppsBinding.inflate(layoutInflater)
        // The ViewModel is scoped to the activity rather than this fragment, so both pages share
        // one instance, and a lock made on one page reaches the other through itemViewState.
        viewModel = ViewModelProvider(requireActivity()).get(AppsViewModel::class.java)

        binding.appSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each keystroke filters the adapter's current list, and returning false leaves
                // the SearchView its default handling.
                adapter.filter.filter(newText)
                return false
            }

        })

        balloon = this.setAdapterTips()

        with(binding.appsRecyclerView) {
                balloon?.let {
                    this@AppsFragment.adapter.setBalloon(it)
                }
            this@AppsFragment.adapter.setOnItemSelected {
                // The section number is read when the item is tapped. With no arguments, or a
                // number other than 0 or 1, the tap changes nothing.
                val sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER)
                when (sectionNumber) {
                    0 -> viewModel.lockApp(it.details)
                    1 -> viewModel.unlockApp(it.details)
                }
            }
            adapter = this@AppsFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onDestroy() {
        super.onDestroy()
        balloon?.dismiss()
    }

    override fun onPause() {
        binding.shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        binding.shimmerFrameLayout.startShimmer()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shimmerFrameLayout.show()
        binding.appsRecyclerView.hide()

        val sectionNumber = arguments?.getInt(ARG_SECTION_NUMBER)
        sectionNumber?.let {
            when (it) {
                // Page 0 gets a right slide-in animator and page 1 a left one, and any other
                // number keeps the RecyclerView's default.
                0 -> binding.appsRecyclerView.itemAnimator = SlideInRightAnimator()
                1 -> binding.appsRecyclerView.itemAnimator = SlideInLeftAnimator()
            }
        }

        // Every emission swaps the shimmer for the list and submits a filtered copy. For example,
        // with three items of which one is locked, page 0 shows two items and page 1 shows one.
        viewModel.itemViewState.observe(viewLifecycleOwner) { listItems ->
            binding.shimmerFrameLayout.hide()
            binding.appsRecyclerView.show()
            arguments?.getInt(ARG_SECTION_NUMBER)?.let {
                when (it) {
                    0 -> adapter.submitList(listItems.filter { !it.getIfIsLocked() })
                    1 -> adapter.submitList(listItems.filter { it.getIfIsLocked() })
                }
            }
        }
    }
}
