/*
 * Initializes the default Firebase app at startup through AndroidX App Startup, with no other
 * initializers it must wait for.
 */
package com.jallania.applockpro.core.common.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp

class FirebaseInitializer : Initializer<Unit> {
     override fun create(context: Context) {
        FirebaseApp.initializeApp(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
