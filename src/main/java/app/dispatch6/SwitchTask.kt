/*
 * Packs three untyped captures and a kind number into a no-argument function. Its invoke() casts
 * them back and runs one of twenty-two branches: kinds 0 to 20 plus a fallback for any other
 * value. The convenience constructors reorder their parameters into the packed slots and fix the
 * kind, so what a slot holds depends on the kind, not on parameter position. Results vary by
 * branch: Unit, a list, a Boolean, a text height, or whatever the delegated call returns.
 */
package app.dispatch6

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.sqlite.SQLiteDriver
import app.applock.apps.AppsViewModel
import apps.ToggleLock
import apps.AppsUiState
import app.biometric2.BiometricSingletonEvents
import app.biometric2.PendingDialog
import app.biometric3.BiometricSettingsViewModel
import app.conversation.model.DownloadFailedAction
import app.conversation.model.FileBlock
import app.conversation.model.SentBlock
import app.messaging.list.MessageContext
import app.dispatch3.CaseDispatchFunction
import app.mapping.OnboardingBiometricCallback
import app.mapping.OnboardingViewModel
import app.settings2.SettingsNavigation
import appsettings.NotificationFlowChecker
import app.reward.source.EntrySource
import com.google.protobuf.Internal
import com.jallania.applockpro.features.apps.data.model.AppData
import com.jallania.applockpro.features.reward.ui.detail.RewardDetailActivity
import com.inmobi.media.N0_2
import com.inmobi.media.Vg_2
import com.inmobi.media.em_2
import com.moloco.sdk.J0_2
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.A_2
import kotlin.jvm.internal.Ref
import nps.SendScoreAndMessage
import nps2.NpsSurveyViewModel
import org.xmlpull.v1.XmlPullParser
import tr.com.sytavex.common.ads.common.LockScreenAdClickGuard
import tr.com.sytavex.common.utils.BiometricEnrollmentIntents
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.fragment.ApkFileFragment
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.CompressBaseFileAdapter
import java.util.ArrayList

/**
 * Several small callbacks merged into one class; [kind] selects the one that runs.
 */
class SwitchTask : () -> Any? {

  /**
   * Read once per invoke(); any value outside 0..20 falls through to the reward-detail branch.
   */
  val kind: Int
  /**
   * The three slots carry no type checks; a mismatch with the kind surfaces as ClassCastException
   * inside invoke().
   */
  val _v0: Any?
  val _v1: Any?
  val _v2: Any?

  constructor(onboardingViewModel: OnboardingViewModel, activity: AppCompatActivity, onEnabled: () -> Unit)
    : this(onEnabled, onboardingViewModel, activity, 19)

  /**
   * The fourth argument is discarded; only composer, changes and scope reach kind 9.
   */
  constructor(composer: d0.q_2, changes: e0.a_2, scope: d0.x0_2, @Suppress("UNUSED_PARAMETER") ignored: d0.Y_2)
    : this(composer, changes, scope, 9)

  /**
   * The condition goes to _v0 and the shown flag to _v1, matching the casts in kind 20.
   */
  constructor(shown: MutableState<Boolean>, condition: () -> Any?, action: () -> Any?)
    : this(condition, shown, action, 20)

  /** Pack the three captures; [kind] decides which branch runs. */
  constructor(v0: Any?, v1: Any?, v2: Any?, kind: Int) {
    this.kind = kind
    _v0 = v0
    _v1 = v1
    _v2 = v2
  }

  override fun invoke(): Any? = when (kind) {
    0 -> com.inmobi.media.e_2.a(_v0 as () -> Any?, _v1 as N0_2, _v2 as Vg_2)
    1 -> em_2.a(_v0 as XmlPullParser, _v1 as em_2, _v2 as Ref.ObjectRef<*>)
    2 -> em_2.a(_v0 as XmlPullParser, _v1 as em_2, _v2 as ArrayList<*>)
    3 -> {
      // Searches only the locked list by package name. If the app is not there, no event is sent.
      val state = ((_v0 as MutableState<*>).value as AppsUiState).lockedList.firstOrNull {
        it.appData.packageName == (_v1 as AppData).packageName
      }
      if (state != null) {
        (_v2 as AppsViewModel).onEvent(ToggleLock(state, true))
      }
      Unit
    }
    4 -> {
      val component = (_v0 as MessageContext).status
      // Only a sent or failed-download status passes the media URL on; any other status does
      // nothing.
      if ((component is SentBlock) || (component is DownloadFailedAction)) {
        val mediaUrl = (_v2 as FileBlock).mediaUrl
        (_v1 as CaseDispatchFunction).invoke(mediaUrl)
      }
      Unit
    }
    5 -> {
      // A null or any other pending value throws NoWhenBranchMatchedException before anything is
      // launched or sent.
      val pending = _v0 as PendingDialog?
      val launchIntent = when (pending) {
        PendingDialog.ENROLL -> BiometricEnrollmentIntents.forEnroll()
        PendingDialog.SECURITY -> BiometricEnrollmentIntents.forSecurity()
        else -> throw NoWhenBranchMatchedException()
      }
      // The intent is launched before the dialog is closed (enableRequest).
      @Suppress("UNCHECKED_CAST")
      (_v1 as ActivityResultLauncher<Intent>).launch(launchIntent)
      (_v2 as BiometricSettingsViewModel).onEvent(BiometricSingletonEvents.enableRequest)
      Unit
    }
    6 -> {
      // Score and message are read from Compose state when invoke() runs, so the latest values are
      // sent rather than those present when the task was built.
      val selected = (_v1 as MutableIntState).intValue
      val text = (_v2 as MutableState<*>).value as String
      (_v0 as NpsSurveyViewModel).handleAction(SendScoreAndMessage(selected, text))
      Unit
    }
    7 -> {
      val name = _v2 as String
      // Room's driver wrapper (protected) opens the connection under its lock through the public
      // open; _v0 is the connection manager that owns it.
      (_v1 as SQLiteDriver).open(name)
    }
    8 -> {
      val result = ArrayList<com.moloco.sdk.internal.ilrd.provider.d_2>()
      val networks = _v0 as Internal.ListAdapter<*, *>
      // Each listed network adds one provider, with third argument 0 for MAX and 1 for LEVEL_PLAY.
      // With both present the list is [0, 1], and with neither it is empty.
      val hasAppLovin = networks.contains(J0_2.MAX)
      val context = _v1 as Context
      val ilrdConfig = _v2 as A_2
      if (hasAppLovin) {
        MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
        result.add(com.moloco.sdk.internal.ilrd.provider.d_2(context, ilrdConfig.a, 0))
      }
      if (networks.contains(J0_2.LEVEL_PLAY)) {
        MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
        result.add(com.moloco.sdk.internal.ilrd.provider.d_2(context, ilrdConfig.a, 1))
      }
      // toList returns a read-only list that is separate from the builder list.
      result.toList()
    }
    9 -> {
      val changes = _v1 as e0.a_2
      val scope = _v2 as d0.x0_2
      val composer = _v0 as d0.q_2
      // Each field below is saved before being overwritten and restored in its own finally,
      // innermost first. So recorder.b, composer.G, o, v_4 and recorder.e get back their earlier
      // values however the body exits.
      val recorder = composer.M
      val savedChanges = recorder.b
      // The body never completes normally; the saved state is restored on the way out.
      try {
        recorder.b = changes
        val savedScope = composer.G
        val savedO = composer.o
        val savedV = composer.v_4
        // o and v_4 are cleared for the nested step while G points at the given scope.
        composer.o = null
        composer.v_4 = null
        try {
          composer.G = scope
          val savedFlag = recorder.e
          try {
            recorder.e = false
            throw NullPointerException()
          } finally {
            recorder.e = savedFlag
          }
        } finally {
          composer.G = savedScope
          composer.o = savedO
          composer.v_4 = savedV
        }
      } finally {
        recorder.b = savedChanges
      }
    }
    10 -> {
      val writer = _v1 as d0.B0_2
      val anchor = _v0 as d0.a_2?
      if (anchor != null) {
        // With an anchor, writer.a gets the anchor position from writer.c minus writer.t; for
        // example c = 12 and t = 5 gives a(7). A null anchor skips this.
        writer.a(writer.c(anchor) - writer.t)
      }
      // Groups are collected starting at writer.t; the last one, if any, supplies the key passed
      // to x.
      val groups = SlotGroups.collect(writer, null, writer.t, null)
      val lastGroup = groups.lastOrNull() as p0.a_2?
      val lastKey = lastGroup?.a
      var merged = (_v2 as e0.I_2).x(lastKey)
      // With a key and a non-empty list, the first element is dropped and p0.a_2(null, key) is
      // appended, so [x, y] with key k becomes [y, p0.a_2(null, k)].
      if (lastKey != null && merged.isNotEmpty()) {
        merged.first() as p0.a_2
        val rest = merged.drop(1)
        @Suppress("UNCHECKED_CAST")
        merged = rest + (listOf(p0.a_2(null, lastKey)) as Collection<Any?>)
      }
      // The result is the possibly rewritten list followed by all collected groups.
      @Suppress("UNCHECKED_CAST")
      merged + (groups as Collection<Any?>)
    }
    11 -> {
      @Suppress("UNCHECKED_CAST")
      SettingsNavigation.requestNotificationPermission(_v1 as Context, _v2 as ActivityResultLauncher<String>)
      val dataManager = (_v0 as NotificationFlowChecker).settingsDataManager
      val declineCount = dataManager.notificationDeclineCount
      // The decline counter caps at 3: counts 0, 1 and 2 are incremented, and 3 or more stay. The
      // remind time is refreshed on every call.
      if (declineCount < 3) {
        dataManager.notificationDeclineCount = declineCount + 1
      }
      dataManager.notificationRemindTime = System.currentTimeMillis()
      Unit
    }
    12 -> {
      // True when every slot is filled and there is one slot per item.
      val items = _v0 as List<*>
      var allFilled = false
      // Empty items or a null state value give false without touching slots, and a size mismatch
      // also gives false.
      if (items.isNotEmpty() && (_v2 as MutableState<*>).value != null) {
        val slots = _v1 as SnapshotStateList<*>
        if (slots.size == items.size) {
          allFilled = slots.all { slot -> slot != null }
        }
      }
      allFilled
    }
    13 -> {
      val slot = _v2 as LockScreenAdClickGuard.AdSlot
      LockScreenAdClickGuard.attachBlockerView(_v0 as ViewGroup, _v1 as LockScreenAdClickGuard, slot)
    }
    14 -> {
      val adapter = _v2 as BaseFileAdapter
      adapter.onDocumentItemClick(_v0 as DocumentModelBO, _v1 as CleanerDocumentView)
    }
    15 -> {
      val fileModelBo = _v2 as MediaModelBO
      (_v1 as BaseNestedFileAdapter.InnerRecAdapter).openPreview(
        _v0 as BaseNestedFileAdapter,
        _v1 as BaseNestedFileAdapter.InnerRecAdapter,
        fileModelBo
      )
    }
    16 -> {
      val apkItems = _v2 as List<*>
      (_v1 as ApkFileFragment).onPremiumDeleteConfirmed(_v0 as CleanerCleanDialog, _v1 as ApkFileFragment, apkItems as List<BaseFileModel>)
    }
    17 -> {
      val holder = _v2 as CompressBaseFileAdapter.MediaViewHolder
      holder.onPreviewClick(_v0 as CompressBaseFileAdapter, _v1 as MediaModelBO)
    }
    18 -> {
      // TextMeasurer.measure with default constraints and unlimited lines; it keeps its own layout
      // cache. The value is the measured height.
      (_v0 as TextMeasurer).measure(AnnotatedString(_v1 as String), _v2 as TextStyle).size.height
    }
    19 -> {
      // The callback keeps this third function but never calls it.
      val followUp: () -> Unit = {}
      val viewModel = _v1 as OnboardingViewModel
      val activity = _v2 as AppCompatActivity
      @Suppress("UNCHECKED_CAST")
      val onEnabled = _v0 as () -> Unit
      val callback = OnboardingBiometricCallback(viewModel, onEnabled, followUp)
      // The callback receives the view model, onEnabled and the follow-up.
      viewModel.biometricUtil.authenticate(activity, callback)
      Unit
    }
    20 -> {
      @Suppress("UNCHECKED_CAST")
      val shown = _v1 as MutableState<Boolean>
      val condition = _v0 as () -> Any?
      if (!shown.value && (condition() as Boolean)) {
        // shown is set before the action runs, so a repeated or re-entrant invoke skips the action
        // until something resets shown to false.
        shown.value = true
        (_v2 as () -> Any?)()
      }
      Unit
    }
    else -> {
      val context = _v0 as Context
      val source = _v1 as EntrySource
      // The detail activity is started from _v0 before onDetailOpened is reported on the separate
      // activity held in _v2.
      context.startActivity(RewardDetailActivity.intent(context, source, false))
      EntrySource.onDetailOpened(_v2 as Activity, source)
      Unit
    }
  }
}
