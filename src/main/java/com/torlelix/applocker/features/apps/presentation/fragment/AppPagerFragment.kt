/*
 * Hosts a two-tab pager. onCreateView inflates the layout and builds an AppPagerBinding from its
 * tab strip, pager and frame children. onViewCreated then reads that binding to give the pager an
 * AppPagerAdapter and to link tabs to pages through TabLayoutMediator. The binding field is shared
 * state, so onViewCreated relies on onCreateView having run first. On every resume the fragment
 * asks the hosting MainActivity to show its bottom sheet with the "AppPager" peek.
 */
package com.torlelix.applocker.features.apps.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import appsupport.AppPagerAdapter
import com.torlelix.applocker.R
import com.torlelix.applocker.features.main.presentation.activity.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import pager.AppPagerBinding

@AndroidEntryPoint
class AppPagerFragment : Hilt_AppPagerFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so no layout params from container are applied.
        // The cast to ConstraintLayout below throws ClassCastException if the layout's root is
        // another type.
        val view = layoutInflater.inflate(2131558529, null, false)
        // Each required child view must be present in the inflated layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131361994)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361994))
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131361995)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361995))
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363397)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363397))
        val root = view as ConstraintLayout
        binding = AppPagerBinding(root, tabLayout, viewPager, frameLayout)
        return root
    }

    /**
     * Both calls cast the host to MainActivity, so attaching this fragment to any other activity
     * throws ClassCastException. If bottomSheet is null, the peek call is skipped.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).showBottomSheet()
        (requireActivity() as MainActivity).bottomSheet?.setBottomSheetPeek("AppPager")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        // Set up the adapter for ViewPager2
        viewPager.adapter = AppPagerAdapter(this)

        // Set up TabLayoutMediator to connect TabLayout with ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(tabTitles[position])
            // position indexes both tabTitles and tabIcons, so each array needs an entry for every
            // page the adapter reports. Position 0 gets text_hidden_apps with its icon, and
            // position 1 gets text_apps.
            tab.icon = ContextCompat.getDrawable(requireContext(), tabIcons[position])
        }.attach()
    }

    companion object {
        @JvmField
        val tabTitles = arrayOf(
            R.string.text_hidden_apps, R.string.text_apps
        )
        @JvmField
        val tabIcons = arrayOf(
            R.drawable.ic_round_null_18, R.drawable.ic_round_language_18
        )
    }
}
