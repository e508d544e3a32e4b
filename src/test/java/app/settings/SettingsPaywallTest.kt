package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.injection.AppComponent
import app.settings.event.SettingsEvent
import app.settings2.SettingsEventCollector
import app.support.ZendeskSupportRepository
import com.jallania.applockpro.App
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.compose.components.dialog.PremiumFeatureType

/** The settings screen's handling of a tapped row that is behind premium, as a non-premium user gets it. */
@RunWith(StartProgram.Host::class)
class SettingsPaywallTest {
    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext())
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val graph = app.generatedComponent() as AppComponent
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val page = Page().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        Navigation.setViewNavController(it.requireView(), NavController(activity))
    }
    private val paywall = mutableStateOf<PremiumFeatureType?>(null)
    private val launcher = object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
        override val contract: ActivityResultContract<String, *> get() = throw UnsupportedOperationException()
    }
    private val collector = SettingsEventCollector(
        activity, page.requireView(), mutableStateOf(false), mutableStateOf(false), launcher, MainScope(),
        graph.provider53.get() as ZendeskSupportRepository, mutableStateOf(false), mutableStateOf(false),
        mutableStateOf(false), page, graph.provider14.get() as AdsHolder, app.premiumManager.get(), paywall,
    )

    private fun tap(row: SettingsEnum): PremiumFeatureType? {
        runBlocking { collector.emit(SettingsEvent.SettingsItemClick(row)) }
        return paywall.value
    }

    @Test
    fun theWrongAttemptAlertOpensTheOfferInsteadOfItsScreen() {
        assertEquals(PremiumFeatureType.MOST_SECURE_APPLOCK, tap(SettingsEnum.ALERT_IN_INCORRECT))
    }
}
