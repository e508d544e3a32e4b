/*
 * Builds the main screen from a ViewPager2 filled by MainPagerAdapter. TabLayoutMediator ties the
 * pager to a TabLayout and gives each tab the icon and title at its position.
 */
package com.torlelix.applocker.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.torlelix.applocker.databinding.FragmentMainBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {
    private lateinit var binding: FragmentMainBinding
    private lateinit var mainAdapter: MainPagerAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMainBinding.inflate(layoutInflater)

        mainAdapter = MainPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.mainPager.adapter = mainAdapter
        // Equal to the tab count (3), so every page stays created instead of being rebuilt when
        // swiped away.
        binding.mainPager.offscreenPageLimit = MainPagerAdapter.getTabTitles().size

        TabLayoutMediator(binding.mainTabLayout, binding.mainPager) { tab, position ->
            tab.icon = ResourcesCompat.getDrawable(resources, TAB_ICONS[position], null)
            tab.text = resources.getString(MainPagerAdapter.getTabTitles()[position])
        }.attach()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the adapter, which holds childFragmentManager and the view lifecycle, once the
        // view is gone.
        binding.mainPager.adapter = null
    }

    companion object {
        private val TAB_ICONS = arrayOf(
            com.torlelix.applocker.R.drawable.ic_tab_apps,
            com.torlelix.applocker.R.drawable.ic_tab_design,
            com.torlelix.applocker.R.drawable.ic_tab_settings,
        )
    }
}
