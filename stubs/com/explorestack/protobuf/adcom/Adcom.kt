// Stand-ins for two marker classes of an ads SDK (not served; the code names them under an
// explorestack package): each carries its kind number in b. d_2 also serves as a value converter
// (u, v, w: the value as a Float, a number or a string, or null when it is not one).
package com.explorestack.protobuf.adcom

class d_2(@JvmField val b: Int) {
    fun u(value: Any): Float? = value as? Float

    fun v(value: Any): Double? = (value as? Number)?.toDouble()

    fun w(value: Any): String? = value as? String
}

class e_2(@JvmField val b: Int)
