// Stand-in for an R8-merged string helper (a library not served under this name) that the tree's
// toString methods call: appends the value and the closing text to the builder.
package com.mbridge.msdk.dycreator.baseview

object a_2 {
    @JvmStatic
    fun l(suffix: String, value: Int, builder: StringBuilder): String = builder.append(value).append(suffix).toString()
}
