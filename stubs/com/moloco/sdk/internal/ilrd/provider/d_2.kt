// Stand-in for the Moloco SDK's impression-level revenue provider (ad SDK, not served): kind 0
// listens to AppLovin, 1 to IronSource. It records nothing.
package com.moloco.sdk.internal.ilrd.provider

import android.content.Context

class d_2(val context: Context, val config: Any?, val kind: Int)
