/*
 * Implements one Function1 whose behaviour is chosen by the caseIndex fixed at construction. The
 * two captured values, firstArg and secondArg, are cast to whatever the chosen branch expects, and
 * the invoke argument supplies the per-call value. The branches cover a wide range: toggling views
 * on lock-setup screens, scheduling overlay relocks, comparing knock and pattern input, sending
 * messages, and rebuilding immutable models by copying them into a builder and changing a few
 * fields. Each branch returns either Unit, a rebuilt model, or the result of the helper it
 * delegates to.
 */
package app.dispatch3

import timber.log.Timber
import Hq.A_2
import Ip.D0_2
import Ip.f0_2
import Mp.s_2
import Mp.u_2
import app.applock.overlay.LockOverlayController
import app.applock.overlay.SmartRelockCoroutine
import app.databinding.SetLockBinding
import dialogs.AllowNotificationDialogBinding
import app.home.ui.LockScreenOverlayView
import app.lock.KnockProvider
import app.lock.PatternProvider
import app.lock.LockMode
import media.codec.OverlayActivityOnStopResult
import evraria.ui.ProgressType
import app.theme.DispatchingThunk
import extensions.show
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao_Impl
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fk_2
import com.inmobi.media.Ha_2
import com.inmobi.media.Uc_2
import com.inmobi.media.Vf
import com.inmobi.media.xi_2
import app.conversation.model.X0_2
import app.conversation.model.a1_2
import app.conversation.model.MessageType
import app.conversation.model.Reply
import builders.RenderingBuilder
import java.util.NoSuchElementException
import kotlinx.coroutines.sync.Mutex
import messagelog.QuickReplyEntry
import android.content.pm.PackageManager
import androidx.sqlite.SQLiteConnection
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.media2.ClearImagesStart
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.visible
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment
import zendesk.ui.android.conversation.composer.MessageComposerView
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

/**
 * Single-argument callback that runs one of several handlers, chosen by [caseIndex],
 * with [firstArg] and [secondArg] as the captured values.
 */
class CaseDispatchFunction(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function1<Any?, Any?> {
    /**
     * Every caseIndex outside 0 to 28, including negative values, falls through to the final else
     * branch. A caseIndex paired with captured values of the wrong types fails with
     * ClassCastException at the branch's first mismatched cast.
     */
    override fun invoke(argument: Any?): Any? {
        val arg = argument
        val first = this.firstArg
        val second = this.secondArg
        when (caseIndex) {
            0 -> {
                val throwable = arg as Throwable
                val mutex = first as Mutex
                // The argument is cast to Throwable but its value is never read, so the unlock
                // happens the same way whatever the cause. kotlinx Mutex.unlock with an owner
                // throws IllegalStateException if the mutex is not held by that owner.
                mutex.unlock((second as MutexOwnerContinuation).owner)
                return Unit
            }
            1 -> {
                val i = arg as Int
                val binding = first as SetLockBinding
                val fragment = second as AlbumDetailFragment
                // The choice depends on how i compares with pendingIds.size. With 3 pending ids:
                // i=0 shows only cardA; i=1 or 2 shows cardB and moreButton with the first icon;
                // i=3 shows them with the second icon; i=4 or more only makes cardB visible and
                // leaves the other views as they were. A negative i takes the second branch.
                if (i == 0) {
                    (binding.cardB as CardView).gone()
                    (binding.moreButton as ImageView).gone()
                    (binding.cardA as CardView).visible()
                } else if (i < fragment.pendingIds.size) {
                    (binding.cardB as CardView).visible()
                    (binding.moreButton as ImageView).setImageResource(2131232100)
                    (binding.moreButton as ImageView).visible()
                    (binding.cardA as CardView).gone()
                } else if (i == fragment.pendingIds.size) {
                    (binding.cardB as CardView).visible()
                    (binding.moreButton as ImageView).setImageResource(2131232189)
                    (binding.moreButton as ImageView).visible()
                    (binding.cardA as CardView).gone()
                } else {
                    (binding.cardB as CardView).visible()
                }
                return Unit
            }
            2 -> {
                val result = arg as OverlayActivityOnStopResult
                val controller = first as LockOverlayController
                // When no foreground package is recorded, nothing at all happens for this result.
                val packageName = controller.foregroundPackage
                if (packageName != null) {
                    // A safe close only resets the guard and never starts a relock.
                    if (result.isSafelyClosed) {
                        val guard = controller.overlayBypassGuard
                        guard.reset()
                    } else {
                        // Exempt packages may get a smart relock. Every other package instead has
                        // the changed flag on appForegroundObservable set to true.
                        if (controller.isExemptPackage(packageName)) {
                            val lifecycleOwner = second as LifecycleOwner
                            val scope = lifecycleOwner.lifecycleScope
                            // Among exempt packages, only those whose name starts with the
                            // settings prefix are relocked, and only while the feature flag is
                            // enabled. All other exempt packages are left alone.
                            if (packageName.startsWith("com.android.settings") && 
                                HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LOCK_SMART_MONITORING_ENABLED)) {
                                val guard = controller.overlayBypassGuard
                                val job = guard.job
                                // A new relock coroutine starts only when no job is stored or the
                                // stored one has finished, so two relock loops never run at once.
                                if (job == null || !job.isActive) {
                                    val retryCount = guard.relockCount
                                    // The retry limit is 5. Starting from count 0, successive
                                    // calls launch with nextCount 1 through 5. The next call sees
                                    // count 5, logs, and resets instead of launching.
                                    if (retryCount >= 5) {
                                        val logger = Timber.Forest
                                        logger.tag("OverlayBypassGuard")
                                        logger.d("retryCount >= MAX_RETRIES")
                                        guard.reset()
                                    } else {
                                        val nextCount = retryCount + 1
                                        guard.relockCount = nextCount
                                        val relockCoroutine = SmartRelockCoroutine(guard, nextCount, packageName)
                                        // The job runs on Dispatchers.IO inside the owner's
                                        // lifecycleScope, so it is cancelled when that lifecycle
                                        // is destroyed. The job is stored on the guard so the
                                        // activity check above sees it.
                                        val activeJob = scope.launch(Dispatchers.IO) { relockCoroutine.invoke() }
                                        guard.job = activeJob
                                    }
                                }
                            }
                        } else {
                            controller.appForegroundObservable.changed.set(true)
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val item = arg as Int
                val holder = first as MessageComposerView
                val bottomSheet = second as BottomSheetDialog
                // The selected item is passed to holder.f.b first, and only then is the sheet
                // dismissed.
                holder.f.b.invoke(item)
                bottomSheet.dismiss()
                return Unit
            }
            4 -> {
                // The result is three-valued. True deletes the image currently shown, false
                // exports it, and null shows a snackbar. The analytics call above runs in every
                // case.
                val isPermission = arg as Boolean?
                val analytics = Analytics.instance()
                analytics.vaultMediaDeleted(first as Context)
                val hasPermission = isPermission == true
                val fragment = second as FullSizeFragment
                if (hasPermission) {
                    // The !! throws NullPointerException if the fragment's binding has already
                    // been cleared.
                    val binding = fragment.binding!!
                    val pager = binding.pixelsExtractor as ViewPager2
                    val index = pager.currentItem
                    // getOrNull means a pager index past the end of images does nothing instead of
                    // throwing.
                    val image = fragment.images.getOrNull(index)
                    if (image != null) {
                        val progressType = ProgressType.DELETE
                        val dialog = ProgressDialogFragment(progressType)
                        fragment.progressDialog = dialog
                        dialog.show(fragment.childFragmentManager, "ProgressDialogFragment")
                        // The count is 1 because exactly one image is passed to ClearImagesStart.
                        dialog.progressCount = 1
                        // The deletion of the single image runs on IO in the view model's scope,
                        // not in a fragment-bound scope.
                        fragment.albumDetailViewModel.viewModelScope.launch(Dispatchers.IO) { ClearImagesStart(fragment.albumDetailViewModel, listOf(image)).run() }
                    }
                } else if (isPermission == false) {
                    fragment.exportImage()
                } else if (isPermission != null) {
                    throw NoWhenBranchMatchedException()
                } else {
                    // requireView throws IllegalStateException if the fragment has no view at this
                    // point.
                    val view = fragment.requireView()
                    val context = first as Context
                    val message = context.getString(2132019319)
                    view.shortSnackbar(message)
                }
                return Unit
            }
            5 -> {
                // Cases 5 to 8 only forward the captured receiver, the second value and the
                // argument to static helpers, and return whatever those helpers return.
                return Ha_2.a(first as Ha_2, second as Vf, arg as xi_2)
            }
            6 -> {
                return Uc_2.a(first as Uc_2, second as AdMetaInfo, arg as InMobiNative)
            }
            7 -> {
                return Uc_2.a(first as Uc_2, second as Fk_2, arg as InMobiNative)
            }
            8 -> {
                return Uc_2.a(first as Uc_2, second as InMobiAdRequestStatus, arg as InMobiNative)
            }
            9 -> {
                // The builder's state is first seeded from model.a and then fully replaced by a
                // new value. That value is built from state.a, state.b and the id reached through
                // the second value's b.a.a chain.
                val model = arg as Hq.j_2
                val builder = RenderingBuilder(8)
                builder.state = model.a
                val state = first as Hq.i_2
                val id = state.a
                val userId = (second as A_2).b.a.a
                builder.state = Hq.k_2(id, state.b, userId)
                return Hq.j_2(builder)
            }
            10 -> {
                val model = arg as nq.b_2
                val builder = model.a()
                val context = second as Function0<*>
                // Only builder.c changes. It becomes a DispatchingThunk with index 15 wrapping
                // both captured values, and every other field comes from model.a().
                builder.c = DispatchingThunk(15, first, context)
                return nq.b_2(builder)
            }
            11 -> {
                val list = arg as List<*>
                // This is an unchecked cast. The same list goes first to the captured callback and
                // then to fragment.d, in that order.
                val callback = first as Function1<Any?, Any?>
                callback.invoke(list)
                val fragment = (second as Hq.h_2) as Hq.f_2
                fragment.d.invoke(list)
                return Unit
            }
            12 -> {
                val camera = first as f0_2
                // Camera availability is decided by whether the device reports the
                // "android.hardware.camera.any" system feature.
                val hasCamera = (camera.h as Fp.e_2).a.packageManager.hasSystemFeature("android.hardware.camera.any")
                val emailFactory = camera.h as Fp.e_2
                // On API 33 and above the query uses ResolveInfoFlags of 0, and below it passes 0.
                // The gallery is counted as available when at least one activity resolves.
                val hasGalery = if (Build.VERSION.SDK_INT >= 33) {
                    val flags = PackageManager.ResolveInfoFlags.of(0L)
                    val list = emailFactory.a.packageManager.queryIntentActivities(emailFactory.a(), flags)
                    !list.isEmpty()
                } else {
                    !emailFactory.a.packageManager.queryIntentActivities(emailFactory.a(), 0).isEmpty()
                }
                val model = second as D0_2
                val state = camera.a
                // copy keeps every other field of the captured D0_2. Only the gallery flag, the
                // camera flag and settings are taken from the current state.
                return model.copy(galleryEnabled = hasGalery, cameraEnabled = hasCamera, settings = state.k)
            }
            13 -> {
                val model = arg as Oq.a_2
                // The builder is seeded from model.a, and builder.i is set twice. The final value
                // is what Jq.g_2.e returns for the host and image state, not model.g.
                val builder = ib.c_2(4)
                builder.c = model.a
                val img = model.g
                builder.i = img
                val styleHost = second as Jq.e_2
                val imageState = first as Jq.g_2
                builder.i = Jq.g_2.e(styleHost, imageState, img)
                val styles = imageState.v
                // The three style fields b, c and d are copied into builder fields e, f and h.
                builder.e = styles.b
                builder.f = styles.c
                builder.h = styles.d
                return Oq.a_2(builder)
            }
            14 -> {
                val sequence = arg as List<*>
                val logger = Timber.Forest
                logger.tag("ProviderSystem")
                // The sequence size is logged on every call, whether or not the sequence is long
                // enough to be checked.
                logger.d("Knock Completed: " + sequence.size)
                val binding = second as KnockProvider
                // With fewer than 4 knocks the listener is not called, but the indicators are
                // still cleared below. A sequence such as [1, 2, 1, 3] joins to "1213", which is
                // then compared with the captured string.
                if (sequence.size >= 4) {
                    val inputPass = first as String
                    val fullPass = sequence.joinToString("")
                    binding.listener.invoke(inputPass == fullPass)
                }
                val indicator = binding.knockIndicator
                if (indicator != null) {
                    indicator.clearIndicators()
                }
                return Unit
            }
            15 -> {
                val reenter = arg as String
                // A match requires exact string equality. On a mismatch the listener is told false
                // first and the pattern is cleared afterwards.
                val isMatch = first as String == reenter
                val binding = second as PatternProvider
                binding.listener.invoke(isMatch)
                if (!isMatch) {
                    binding.clear()
                }
                return Unit
            }
            16 -> {
                val list = arg as List<Int>
                val logger = Timber.Forest
                logger.tag("onKnock")
                logger.d(list.size.toString())
                val activity = first as SetLockActivity
                (activity.binding.cardButton as MaterialCardView).show()
                // The start event is tracked only when the sequence holds exactly one knock, which
                // is the first knock of an entry.
                if (list.size == 1) {
                    activity.analyticsFacade.trackEvent(AnalyticsEvent.SetPasscodeEvents("Initial Passcode Started"))
                }
                val binding = second as AllowNotificationDialogBinding
                (binding.knockCodeIndicatorView as KnockIndicator).setSequence(list)
                // items is replaced with the whole sequence on every knock, so it always matches
                // what the indicator shows.
                activity.viewModel.items = list
                return Unit
            }
            17 -> {
                val loaded = arg as Aq.a_2
                val builder = RenderingBuilder(3)
                builder.state = loaded.a
                val resource = first as String
                val avatars = second as bq.q_2
                // The new state is derived from loaded.a with the captured string parsed as a Uri
                // and a circle shape. The value taken from avatars.g is also passed in.
                builder.state = Aq.b_2.a(loaded.a, Uri.parse(resource), 0, avatars.g, Aq.d_2.CIRCLE, 6)
                return Aq.a_2(builder)
            }
            18 -> {
                val invokeCallback = first as Function1<Any?, Any?>
                val state = second as bq.c_2
                // The invoke argument is ignored. The callback always receives state.i from the
                // captured state.
                invokeCallback.invoke(state.i)
                return Unit
            }
            19 -> {
                val text = arg as String
                val textType = MessageType.FILE
                val id = second as X0_2
                // The message is sent as FILE. Its blank flag and the extra map both come from the
                // captured value.
                val isBlank = id.isBlankContent()
                val inputData = id.m.value
                val extra = inputData.toMap()
                val isOnline = first as Fp.A_2
                isOnline.b(text, textType, isBlank, extra)
                return Unit
            }
            20 -> {
                val loaded = arg as qq.a_2
                val builder = RenderingBuilder(6)
                builder.state = loaded.b
                val callback = first as Lp.v_2
                builder.onClick = Kq.d_2(callback, 2)
                val state = second as bq.f_2
                val isTyping = state.b
                // The mapping is ordinal-based: 0 maps to LOADING, 1 to FAILED and 2 to NONE.
                // Reordering the constants of state.c's enum would silently change this mapping.
                val mode = when (state.c.ordinal) {
                    0 -> qq.b_2.LOADING
                    1 -> qq.b_2.FAILED
                    2 -> qq.b_2.NONE
                    else -> throw NoWhenBranchMatchedException()
                }
                val old = loaded.b
                // b and c are kept from the previous state. Only the typing flag and the mode are
                // replaced.
                builder.state = qq.c_2(isTyping, old.b, old.c, mode)
                return qq.a_2(builder)
            }
            21 -> {
                val view = arg as Lq.a_2
                val builder = RenderingBuilder(21)
                builder.state = view.a
                val closureView = first as bq.h_2
                val selectedAvatar = closureView.b
                val state = second as Lq.b_2
                // b, c and d are taken from the captured state, and only the selected avatar comes
                // from the first value.
                builder.state = Lq.b_2(state.b, state.c, state.d, selectedAvatar)
                return Lq.a_2(builder)
            }
            22 -> {
                val view = arg as Mq.a_2
                val state = second as QuickReplyEntry
                // Only the first reply whose id equals view.a is passed on, so later duplicates
                // are ignored. If nothing matches, NoSuchElementException is thrown.
                val iterator = state.replies.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if ((element as Reply).id == view.a) {
                        val mgr = first as Function1<Any?, Any?>
                        mgr.invoke(element)
                        return Unit
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            23 -> {
                val text = arg as String
                val textType = MessageType.TEXT
                // Unlike case 19, the message is sent as TEXT with the blank flag fixed at false.
                // The extra map is read through the captured value's h.g chain.
                val key = ((second as bq.j_2).h.g as a1_2).g.value
                val extra = key.toMap()
                val isOnline = first as Fp.A_2
                isOnline.b(text, textType, false, extra)
                return Unit
            }
            24 -> {
                val view = arg as Aq.a_2
                val builder = RenderingBuilder(3)
                builder.state = view.a
                val resource = first as String
                val avatars = second as Lp.E_2
                // This matches case 17, except the extra value is read from avatars.e.g.
                builder.state = Aq.b_2.a(view.a, Uri.parse(resource), 0, avatars.e.g, Aq.d_2.CIRCLE, 6)
                return Aq.a_2(builder)
            }
            25 -> {
                val view = arg as vq.c_2
                val builder = view.a()
                val prev = builder.h as vq.d_2
                val newConfig = xq.c_2.LOADING
                val model = second as u_2
                val isActive = model.d
                // The previous state is rebuilt with LOADING. The boolean is true when model.b is
                // non-empty, and isActive.n and isActive.k are each passed twice.
                builder.h = vq.d_2.a(prev, null, newConfig, isActive.n, isActive.m, isActive.k, isActive.n, isActive.q, isActive.a, !(model.b as Collection<*>).isEmpty(), null, isActive.l, isActive.k, 25601)
                val fragment = first as GuideArticleViewerBottomSheetFragment
                builder.d = fragment.m
                builder.e = fragment.n
                return vq.c_2(builder)
            }
            26 -> {
                val view = arg as vq.c_2
                val builder = view.a()
                val prev = builder.h as vq.d_2
                val newConfig = xq.c_2.FAILED
                val model = second as s_2
                val isActive = model.d
                // This matches case 25, except the state becomes FAILED and fragment.k is also
                // copied into builder.f.
                builder.h = vq.d_2.a(prev, null, newConfig, isActive.n, isActive.m, isActive.k, isActive.n, isActive.q, isActive.a, !(model.b as Collection<*>).isEmpty(), null, isActive.l, isActive.k, 25601)
                val fragment = first as GuideArticleViewerBottomSheetFragment
                builder.d = fragment.m
                builder.e = fragment.n
                builder.f = fragment.k
                return vq.c_2(builder)
            }
            27 -> {
                val arg1 = arg as SQLiteConnection
                // The insert is delegated to the DAO's static helper, using the connection
                // supplied as the argument.
                return IntruderDao_Impl.insertIntruderStatement(first as IntruderDao_Impl, second as IntruderEntity, arg1)
            }
            28 -> {
                val list = arg as List<Int>
                // This mirrors case 16 for the fragment screen, without the logging and the
                // first-knock analytics event.
                val fragment = first as SetLockFragment
                val binding = fragment.binding
                val editor = binding.cardButton as MaterialCardView
                editor.show()
                val adapter = second as AllowNotificationDialogBinding
                (adapter.knockCodeIndicatorView as KnockIndicator).setSequence(list)
                fragment.viewModel.items = list
                return Unit
            }
            else -> {
                val viewModel = arg as LockMode
                // The default branch applies the LockMode argument to the captured overlay view
                // using the captured Context.
                LockScreenOverlayView.applyModel(first as LockScreenOverlayView, second as Context, viewModel)
                return Unit
            }
        }
    }
}
