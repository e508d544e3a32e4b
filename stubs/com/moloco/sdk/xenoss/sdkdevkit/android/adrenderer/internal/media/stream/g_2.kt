// Stand-in for the Moloco SDK's media download state (the ad SDK is not served). No media is
// downloaded here, so no state is ever produced.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

open class g_2
