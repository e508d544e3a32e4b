// Stand-ins for pieces of the support-chat SDK (Zendesk messaging, not served): the help-article
// sheet's rendering, made from a builder (h its state, d e f the sheet's article, title, url).
package vq

import xq.c_2 as LoadState

class c_2(builder: Builder) {
    val h: d_2 = builder.h as d_2? ?: d_2()
    val d: Any? = builder.d
    val e: Any? = builder.e
    val f: Any? = builder.f

    fun a(): Builder = Builder().also { it.h = h; it.d = d; it.e = e; it.f = f }

    class Builder {
        var h: Any? = null
        var d: Any? = null
        var e: Any? = null
        var f: Any? = null
    }
}

/** The sheet's state: load state, colours and whether articles were found. */
data class d_2(
    val a: Any? = null,
    val state: LoadState = LoadState.IDLE,
    val backgroundColor: Int = 0,
    val textColor: Int = 0,
    val accentColor: Int = 0,
    val titleColor: Int = 0,
    val iconColor: Int = 0,
    val progressColor: Int = 0,
    val hasArticles: Boolean = false,
    val article: Any? = null,
    val dividerColor: Int = 0,
    val buttonColor: Int = 0,
) {
    companion object {
        /** A copy of prev with the given values. */
        @JvmStatic
        fun a(prev: d_2, a: Any?, state: LoadState, backgroundColor: Int, textColor: Int, accentColor: Int, titleColor: Int,
              iconColor: Int, progressColor: Int, hasArticles: Boolean, article: Any?, dividerColor: Int, buttonColor: Int, flags: Int): d_2 =
            prev.copy(state = state, backgroundColor = backgroundColor, textColor = textColor, accentColor = accentColor,
                titleColor = titleColor, iconColor = iconColor, progressColor = progressColor, hasArticles = hasArticles,
                dividerColor = dividerColor, buttonColor = buttonColor)
    }
}
