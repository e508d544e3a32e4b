package tr.com.sytavex.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SetClassPackageTest {

    private fun projectFor(applicationId: String, mainActivity: String = "com.jallania.applockpro.Main"): ProjectName {
        SetClassPackage.setDynamicClassForAppPackage(mainActivity, "paywall.Paywall", "cleaner.Cleaner", applicationId)
        return SetClassPackage.PROJECT_NAME
    }

    @Test
    fun applicationIdDecidesTheProjectBeforeTheMainActivity() {
        assertEquals(ProjectName.APPLOCK_LITE, projectFor("applocker.app", "tr.com.sytavex.cleaner.Main"))
        assertEquals(ProjectName.APPLOCK_PRO, projectFor("applockpro.app", "tr.com.sytavex.cleaner.Main"))
        assertEquals(ProjectName.GROOZ_CLEANER, projectFor("com.x", "tr.com.sytavex.cleaner.Main"))
        assertEquals(ProjectName.APPLOCK_PRO, projectFor("com.torlelix.applocker"))
        assertEquals("com.jallania.applockpro.Main", SetClassPackage.MAIN_ACTIVITY_PACKAGE)
    }

    @Test
    fun prefixMatchIsCaseSensitive() {
        assertEquals(ProjectName.APPLOCK_PRO, projectFor("AppLocker.app"))
    }
}
