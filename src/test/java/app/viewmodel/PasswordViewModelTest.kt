package app.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import app.secure.ThemeDataManager
import appsettings.PasswordTypeList
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tr.com.sytavex.common.analytics.mixpanel.Mixpanel
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.data.HarnessFlagsStore
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.data.repository.UserRepository
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.survey.mrec.MrecSurveyManager
import tr.com.sytavex.common.utils.AnimationSettingUpdater

/** Saving the lock set up on the set-lock screen, with the stores the application component builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val settings = SettingsDataManager(app, AnimationSettingUpdater()).apply { initialize() }
    private val theme = ThemeDataManager().apply {
        sharedPreferences = app.getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
        putString(ThemeDataManager.THEME_TYPE, "THEME_TYPE_CUSTOM")
        putString(ThemeDataManager.THEME_CATEGORY, "Animals")
        setThemeJson("{}")
    }
    private val types = PasswordTypeList()

    private fun save(password: String, model: PasswordTypeModel) {
        HarnessFeatureFlags.setInstance(HarnessFeatureFlags(HarnessFlagsStore(app, Gson(), Dispatchers.IO)))
        val premium = PremiumManager(settings)
        val mixpanel = Mixpanel(app, UserRepository(settings), settings, premium, MrecSurveyManager(settings))
        val viewModel = PasswordViewModel(theme, settings, AnalyticsFacade(emptySet(), mixpanel, premium))
        viewModel.savePassword(password, model)
        val end = System.currentTimeMillis() + 5000
        while (viewModel.passwordSaved.value != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(true, viewModel.passwordSaved.value)
    }

    @Test
    fun aNewTypeIsStoredWithItsCodeAndTheLockScreenGoesBackToTheDefaultColoursTheme() {
        save("1,2,3,4", types.knockModel)
        assertEquals("1,2,3,4", settings.passwordValueAfterRemoveEncrypt)
        assertEquals(PasswordType.TYPE_KNOCK, settings.returnPasswordType())
        assertEquals(ThemeDataManager.THEME_TYPE_DEFAULT, theme.getThemeType())
        assertNull(theme.customTheme())
        assertEquals("Colors", theme.currentTheme())
    }

    @Test
    fun changingTheCodeOfTheSameTypeKeepsTheChosenTheme() {
        settings.passwordValueAfterRemoveEncrypt = "1111"
        settings.passwordType = "TYPE_PIN_4_DIGIT"
        save("2580", types.pin4DigitModel)
        assertEquals("2580", settings.passwordValueAfterRemoveEncrypt)
        assertEquals("THEME_TYPE_CUSTOM", theme.getThemeType())
        assertEquals("Animals", theme.currentTheme())
    }
}
