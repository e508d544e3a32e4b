// Stand-in for the Moloco SDK's media-stream chunk event (the ad SDK is not served): a the file
// the chunk was written to, b the download state it reports.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

class f_2(@JvmField val a: File, @JvmField val b: g_2)
