// Stand-in for the Moloco VAST loader (SDK not served); only named as a type here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class E_2
