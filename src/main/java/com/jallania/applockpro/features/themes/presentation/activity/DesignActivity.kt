package com.jallania.applockpro.features.themes.presentation.activity

import android.os.Bundle
import com.jallania.applockpro.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the theme screens (design_navigation, starting at the design screen, where the theme
 * categories are chosen). The lock-screen promotions open it.
 */
@AndroidEntryPoint
class DesignActivity : Hilt_DesignActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_design)
    }
}
