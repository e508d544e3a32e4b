/*
 * Describes media as a list of URLs plus a numeric delivery type, with equality over both fields.
 * The single-URL constructor wraps its URL in a one-element list.
 */
package app.render

import codec.RestrictionModeCodec
import media.FragmentNavigator

// 基于URL列表的媒体来源
internal class UrlMediaSource(
    val urls: List<String>,
    val deliveryType: Int
) : FragmentNavigator() {

    constructor(url: String, deliveryType: Int) : this(listOf(url), deliveryType)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlMediaSource) {
            return false
        }
        if (urls != other.urls) {
            return false
        }
        return deliveryType == other.deliveryType
    }

    override fun hashCode(): Int {
        // The type passes through RestrictionModeCodec.c before being added, so the hash draws on
        // the same two fields that equals compares.
        return urls.hashCode() * 31 + RestrictionModeCodec.c(deliveryType)
    }

    // 投递类型：1 为 PRELOAD，2 为 STREAM
    override fun toString(): String {
        // Any type other than 1 or 2 prints as the text null instead of its number; for example, 3
        // shows deliveryType=null.
        val name = when (deliveryType) {
            1 -> "PRELOAD"
            2 -> "STREAM"
            else -> "null"
        }
        return StringBuilder("UrlMediaSource(urls=").append(urls).append(", deliveryType=")
            .append(name).append(')').toString()
    }
}
