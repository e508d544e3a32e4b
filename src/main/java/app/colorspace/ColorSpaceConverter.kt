/*
 * Works as a Double-to-Double function over an RgbColorSpace: type 0 interpolates with owner.first
 * and owner.second and then encodes, while any other type decodes and then interpolates.
 */
package app.colorspace

class ColorSpaceConverter(
    private val owner: RgbColorSpace,
    private val type: Int
) : (Double) -> Double {
    override fun invoke(p1: Double): Double {
        return when (type) {
            0 -> owner.encode.convert(interpolate(p1, owner.first, owner.second));

            else -> interpolate(owner.decode.convert(p1), owner.first, owner.second)
        }
    }
}
