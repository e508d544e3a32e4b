package tr.com.sytavex.common.extension

import android.content.Context
import tr.com.sytavex.common.utils.ThemeUtil

/**
 * For HTML text with a colour name in it: on a dark theme every [lightColor] is replaced by
 * [darkColor] so the text stays readable; on a light theme the text is returned as it is.
 */
fun String.replaceColorIfDark(context: Context, lightColor: String, darkColor: String): String =
    if (ThemeUtil.isDeviceDark(context)) replace(lightColor, darkColor) else this
