/*
 * Provides a fixed list of eight preset site shortcuts, each pairing a bundled logo drawable with
 * a display name and a start URL.
 */
package tr.com.sytavex.grooz.browser.features.home.data

import tr.com.sytavex.grooz.browser.R

object ReadyTabListProvider {

/**
 * This is one mutable ArrayList shared through the singleton object. Any caller that adds or
 * removes entries changes the list for every other reader. Entries keep their declaration order.
 */
val readyTabList = arrayListOf(
    ReadyTab(
        icon = R.drawable.ic_instagram_logo,
        tabName= "Instagram",
        tabLink= "https://www.instagram.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_facebook_logo,
        tabName= "Facebook",
        tabLink= "https://www.facebook.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_x_logo,
        tabName= "X",
        tabLink= "https://twitter.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_linkedin_logo,
        tabName= "Linkedin",
        tabLink= "https://www.linkedin.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_messanger_logo,
        tabName= "Messanger",
        tabLink= "https://www.messenger.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_snapchat_logo,
        tabName= "Snapchat",
        tabLink= "https://www.snapchat.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_tiktok_logo,
        tabName= "Tiktok",
        tabLink= "https://www.tiktok.com/"
    ),

    ReadyTab(
        icon = R.drawable.ic_pinterest_logo,
        tabName= "Pinterest",
        tabLink= "https://tr.pinterest.com/"
    ),
)
}
