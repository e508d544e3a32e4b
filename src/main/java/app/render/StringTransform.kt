/*
 * Converts a string by one of two methods chosen by variant. Variant 0 uses ImageConstants.d and
 * any other value uses Base64Codec.x. The companion keeps one shared instance of each.
 */
package app.render

import text.ImageConstants
import text.Base64Codec

// 字符串变换函数，按变体选择所用的转换方法
internal class StringTransform(private val variant: Int) : (String) -> String {

    companion object {
        
        val hostExtractor = StringTransform(0)

        
        val pathExtractor = StringTransform(1)
    }

    override fun invoke(value: String): String {
        return when (variant) {
            0 -> ImageConstants.d(value) 
            else -> Base64Codec.x(value) 
        }
    }
}
