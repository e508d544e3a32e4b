// Stand-in for a library-internal colour helper (not served under this name): blends two ARGB
// colours by a fraction, channel by channel.
package app.color

object ColorMath {
    @JvmStatic
    fun blend(hasAlpha: Boolean, from: Int, fraction: Float, to: Int): Int {
        fun mix(shift: Int): Int {
            val a = (from ushr shift) and 0xff
            val b = (to ushr shift) and 0xff
            return (a + (b - a) * fraction).toInt() and 0xff
        }
        val alpha = if (hasAlpha) mix(24) else 0xff
        return (alpha shl 24) or (mix(16) shl 16) or (mix(8) shl 8) or mix(0)
    }
}
