package com.jallania.applockpro.core.common.startup

import Qa.g_2
import android.content.Context
import f4.b_2

class FirebaseInitializer : b_2<Unit> {
     override fun create(context: Context) {
        g_2.g(context)
    }
    /**
     * Returns an empty list, so nothing must be created before this.
     */
    override fun dependencies(): List<Class<out b_2<*>>> = emptyList()
}
