// Stand-in for the Moloco SDK's VAST tracking-URL sender (the ad SDK is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class L0_2
