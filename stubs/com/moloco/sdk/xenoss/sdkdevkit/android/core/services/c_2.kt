// Stand-in for the Moloco SDK's ad button type (the ad SDK is not served): the kind of control a
// rendered button (d_2, whose a is its type) is.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class c_2 { CLOSE, SKIP, MUTE, UNMUTE, CTA, REPLAY }
