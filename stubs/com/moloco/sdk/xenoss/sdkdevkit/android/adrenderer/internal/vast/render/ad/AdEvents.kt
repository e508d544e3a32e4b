// Stand-ins for internal classes of the Moloco ads SDK (not served): the VAST ad player's events.
// d_2 is any event; b_2 and a_2 the plain ones, c_2 an event carrying a value; r_2 the options a
// player view is made with.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface d_2

enum class b_2 : d_2 { a, b, c, d, e, f, g, h }

enum class a_2 : d_2 { a }

class c_2(@JvmField val a: String) : d_2

class r_2
