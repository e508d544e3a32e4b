package com.jallania.applockpro.features.premium.presentation.fragment

/**
 * An activity that can open the legal pages. The paywall trial dialog calls it from its terms and
 * privacy links.
 */
interface NavActivity {
    fun startTermsOfServiceFragment()

    fun startPrivacyPolicyFragment()
}
