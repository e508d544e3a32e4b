package com.jallania.applockpro.features.settings_compose

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.flags.SubSettingFlags
import app.injection.AppComponent
import app.settings.event.SettingsEvent
import app.settings2.SettingsEventCollector
import app.support.ZendeskSupportRepository
import com.jallania.applockpro.App
import com.jallania.applockpro.R
import com.jallania.applockpro.StartProgram
import com.jallania.applockpro.features.overlay.presentation.ui.activity.SecretAnswerActivity
import com.jallania.applockpro.features.settings.data.model.StateSettingsModel.SettingsEnum
import com.jallania.applockpro.features.settings_compose.ui.change_recovery_keyword.ChangeRecoveryKeywordFragment
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity

/** The settings' "change recovery question" row with the compose sub-setting screens switched on. */
@RunWith(StartProgram.Host::class)
class ChangeRecoveryKeywordComposeTest {
    class Page : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            FrameLayout(requireContext())
    }

    private val app = ApplicationProvider.getApplicationContext<App>()

    private val launcher = object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
        override val contract: ActivityResultContract<String, *> get() = throw UnsupportedOperationException()
    }

    private fun idle() = repeat(5) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    private fun nodes(view: View): List<SemanticsNode> =
        if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(true)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList()

    private fun node(view: View, text: String) = nodes(view).first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in n.config
    }

    @After
    fun flagBack() { SubSettingFlags.useComposeScreens = null } // the flag's cache outlives a test

    @Test
    fun theRowOpensTheComposeScreenWhoseSaveStoresQuestionAndAnswer() {
        SubSettingFlags.useComposeScreens = true
        val host = Robolectric.buildActivity(SecretAnswerActivity::class.java, Intent().putExtra("packageName", "x")).setup().get()
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // The settings tab stands in for main_fragment (whose home page animates endlessly).
        val graph = navHost.navController.navInflater.inflate(R.xml.main_navigation)
        (graph.findNode(R.id.main_fragment) as FragmentNavigator.Destination).setClassName(Page::class.java.name)
        navHost.navController.graph = graph
        idle()
        val tab = navHost.childFragmentManager.primaryNavigationFragment!!
        val graphs = app.generatedComponent() as AppComponent
        val collector = SettingsEventCollector(
            host, tab.requireView(), mutableStateOf(false), mutableStateOf(false), launcher, MainScope(),
            graphs.provider53.get() as ZendeskSupportRepository, mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), tab, graphs.provider14.get() as AdsHolder, app.premiumManager.get(), mutableStateOf(null),
        )
        runBlocking { collector.emit(SettingsEvent.SettingsItemClick(SettingsEnum.CHANGE_HIDDEN_ANSWER)) }
        idle()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as ChangeRecoveryKeywordFragment
        val root = screen.requireView()

        node(root, app.getString(R.string.app_poor_favorite_movie)).config[SemanticsActions.OnClick].action!!()
        nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("blue"))
        idle()
        node(root, app.getString(R.string.save)).config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals("blue", app.settingsDataManager.secretAnswerAfterRemoveEncrypt)
        assertEquals(QuestionSecurity.QUESTION_MOVIE.name, app.settingsDataManager.secretQuestion)
    }
}
