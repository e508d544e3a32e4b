/*
 * Hosts a two-tab pager of app lists. A ViewPager2 creates each page as an AppsFragment given its
 * position, and TabLayoutMediator keeps a TabLayout in step with the pager. The companion arrays
 * are indexed by page position to supply each tab's title and icon, and the size of the title
 * array sets the page count.
 */
package com.torlelix.applocker.presentation.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.FragmentAppPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppPagerFragment : Fragment() {

    private lateinit var binding: FragmentAppPagerBinding

    companion object {
        /**
         * Its size is the page count, so a new page needs a title here, an icon at the same index
         * in TAB_ICONS, and a branch for its position in AppsFragment.
         */
        val TAB_TITLES = arrayOf(
            R.string.not_locked,
            R.string.locked
        )

        private val TAB_ICONS = arrayOf(
            R.drawable.ic_lock,
            R.drawable.ic_unlock
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppPagerBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each page receives its position, 0 or 1, as its section number.
        val sectionsPagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = AppsFragment.newInstance(position)
            override fun getItemCount() = TAB_TITLES.size
        }
        binding.appsViewPager.adapter = sectionsPagerAdapter

        TabLayoutMediator(
            binding.appsTablayout,
            binding.appsViewPager,
        ) { tab, position ->
            tab.icon = ResourcesCompat.getDrawable(resources, TAB_ICONS[position], null)
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()

    }
}
