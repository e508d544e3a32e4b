package com.jallania.applockpro.features.apps.data.model

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home list's source: the device's launchable apps, this app left out, sorted by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataProviderTest {

    private fun launcher(packageName: String, label: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Main"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        }
    }

    @Test
    fun launchableAppsAreListedByNameWithoutThisApp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val packages = shadowOf(context.packageManager)
        packages.addResolveInfoForIntent(intent, launcher("com.example.zebra", "Zebra"))
        packages.addResolveInfoForIntent(intent, launcher(context.packageName, "This app"))
        packages.addResolveInfoForIntent(intent, launcher("com.example.mail", "mail"))

        val apps = AppDataProvider(context).getAllApplicationsOnce()

        // The usage-stats entry ("App usage stats") is added among them; case does not decide order.
        assertEquals(listOf("App usage stats", "mail", "Zebra"), apps.map { it.appName })
        assertEquals(
            setOf("com.example.zebra", "com.example.mail", AppConfig.recentsPackageName),
            apps.map { it.packageName }.toSet()
        )
    }
}
