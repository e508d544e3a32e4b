// Stand-ins for internal error types of the Moloco ads SDK (not served): a renderer error and an
// internal load error, each with its description.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class a_2(val description: String)

class c_2(val description: String)
