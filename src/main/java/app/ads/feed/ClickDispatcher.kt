/*
 * Routes one View.OnClickListener to one of many unrelated click actions, chosen by the integer
 * kind and fed two untyped arguments that each branch casts to the types it needs. Views on the
 * ad, vault, sound, settings, lock-overlay, theme and list screens share this one class, so each
 * click site builds a dispatcher with its own kind and pair of objects. Most branches forward the
 * click to a callback held by an adapter, fragment or dialog. A few do the work inline:
 * downloading or playing a sound, starting activities from the lock overlay, or handing a video to
 * a full-screen player. The dispatcher keeps no state of its own and reads its three fields only
 * when a click arrives.
 */
package app.ads.feed

import com.google.android.material.snackbar.Snackbar
import app.adapter3.MultiTypeAdapter
import app.adapter3.NotificationAdapter
import app.adapter3.DateStripAdapter
import app.adapter3.DateViewHolder
import app.blocker.model.ZalveTroLocalModel
import data.SetupDialogBinding
import app.databinding.ScreenBinding
import app.databinding.SpyPreviewBinding
import deeplink.DeepLink
import app.home.ui.LockScreenOverlayView
import app.intruder.diff.IntruderListAdapter
import app.list.AppListAdapter
import app.model.AppItemModel
import app.model.AppNotificationModel
import app.model.specs.OverlayButtonType as PromotionType
import app.settings.listeners.QuestionType
import app.soundlist.SoundAdapter
import app.soundlist.SoundCardViewHolder
import app.soundlist.downloadSoundBlock
import app.streams.PremiumIntentFactory
import app.themes.ui.CategoryAdapter
import app.themes.ui.CustomColorAdapter
import app.themes.ui.GradientColorAdapter
import app.themes.ui.ThemeAdapter
import app.themes.ui.MyThemesAdapter
import app.usage.AppNetworkStatsModel
import adapter.NetworkStatsAdapter as AppStatsAdapter
import app.widget.ConfigHolder
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.i0_2
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import com.jallania.applockpro.R
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment
import com.jallania.applockpro.features.settings.presentation.fragment.SetupDialog
import com.jallania.applockpro.features.themes.data.model.Category
import com.jallania.applockpro.features.themes.data.model.CustomBackgroundColorModel
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel as DomainThemeModel
import com.jallania.applockpro.features.themes.presentation.activity.DesignActivity
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import com.inmobi.media.Vj_2
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
import com.skydoves.balloon.OnBalloonClickListener
import com.skydoves.balloon.OnBalloonOverlayClickListener
import io.bidmachine.nativead.view.VideoPlayerActivity
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.LocalVideoSource
import p.haeg.dashboard.d9_2
import p.haeg.dashboard.g9_2
import sdkutils.ErrorReporter
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.bottom_sheet.adapter.ItemRecommendedAdapter
import tr.com.sytavex.common.bottom_sheet.adapter.ItemShortcutBottomSheetAdapter
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.vectormaster.utilities.Utils
import video.VideoViewController
import vault.fullsize.FullSizeClickListener

/**
 * Click listener shared by many views; [kind] selects the action, [primary] and [secondary]
 * are the objects that action works on.
 */
class ClickDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : View.OnClickListener {

    /**
     * Each branch casts primary and secondary with unchecked as casts, so a dispatcher built with
     * objects of the wrong types throws ClassCastException on the first click rather than at
     * construction. The clicked view v is passed on only by kinds 2, 3, 15, 17 and 27.
     */
    override fun onClick(v: View) {
        // Values 0 through 28 have their own branch; any other value falls to the last branch,
        // which treats primary as a ThemesFragment.
        when (kind) {
            0 -> {
                val image = primary as Image
                // file type 2 marks an image
                if (image.fileType == 2) {
                    val adapter = secondary as FeedAdapter
                    // The callback is nullable, so with no callback set a click on an image does
                    // nothing; other file types are ignored entirely.
                    adapter.adsState?.invoke(image.internalFilePath)
                }
            }
            1 -> {
                val fragment = primary as FullSizeFragment
                val view = secondary as ScreenBinding
                // Both menu entries get new listeners on every click, replacing any set before:
                // tvFull gets a FullSizeClickListener with kind 0 and tvNormal one with kind 1.
                val menu = fragment.menuBinding
                (menu.tvFull as TextView).setOnClickListener(FullSizeClickListener(fragment, 0))
                (menu.tvNormal as TextView).setOnClickListener(FullSizeClickListener(fragment, 1))
                val popup = fragment.menuPopup
                popup.isTouchable = true
                popup.isOutsideTouchable = true
                popup.elevation = 20.toFloat()
                // -2 is the Android WRAP_CONTENT value, so the popup takes the size of its menu
                // content.
                popup.width = -2
                popup.height = -2
                // The isShowing guard keeps a second tap from showing the same popup again while
                // it is open.
                if (!popup.isShowing) {
                    // Anchored below the g image of the binding, shifted 220 pixels left and 16 dp
                    // down; on a 3x screen the vertical offset is 48 px.
                    popup.showAsDropDown(view.g as ImageView, -220, Utils.dpToPx(16))
                }
            }
            2 -> {
                val vj = primary as Vj_2
                val screen = secondary
                Vj_2.a(vj, screen, v)
            }
            3 -> {
                val row = primary as d9_2.f_2
                val action = secondary as Function0<*>
                g9_2.a(row, action, v)
            }
            4 -> {
                val adapter = primary as SoundAdapter
                val holder = secondary as SoundCardViewHolder
                // The listener call and the play or download step below are independent, so both
                // can run on the same click. Items are looked up by the holder's layout position,
                // which must be a valid index into sounds.
                val downloadListener = adapter.listener
                val downloads = adapter.sounds
                if (downloadListener != null) {
                    val item = downloads[holder.getLayoutPosition()]
                    val itemPosition = holder.getLayoutPosition()
                    // isPremium must be non-null here; the !! throws NullPointerException
                    // otherwise.
                    val premium = downloads[holder.getLayoutPosition()].isPremium!!
                    downloadListener.invoke(item, itemPosition, premium)
                }
                // sound play / download click
                val folder = downloads[holder.getLayoutPosition()].post_url
                // A null post_url skips both download and playback.
                if (folder != null) {
                    val item = downloads[holder.getLayoutPosition()]
                    val itemPosition = holder.getLayoutPosition()
                    // getDir opens or creates the private app_sound directory, so a post_url of
                    // rain.mp3 resolves to app_sound/sound/rain.mp3.
                    val dir = holder.itemView.context.getDir("sound", Context.MODE_PRIVATE)
                    val destination = File(File(dir, "sound"), folder)
                    // The handler only prints the stack trace, so a failed download is not shown
                    // to the user from here.
                    val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                    // A missing file starts a download on the IO dispatcher in a new scope that is
                    // not tied to any lifecycle. An existing file is played straight from local
                    // storage.
                    if (!destination.exists()) {
                        CoroutineScope(Dispatchers.IO + handler).launch(block = downloadSoundBlock(adapter, itemPosition, folder))
                    } else if (item.isPremium!!) {
                        adapter.playSound(itemPosition, destination)
                    } else {
                        adapter.playSound(itemPosition, destination)
                    }
                }
            }
            5 -> {
                val configHolder = primary as ConfigHolder
                val fragment = secondary as AlertInIncorrectFragment
                // The input binding is cast to reach its inner EditText, and its current text is
                // passed on as typed, without trimming.
                val text = ((fragment.binding.soundInput as i0_2).d as EditText)
                    .text.toString()
                configHolder.initTextToSpeech(text)
            }
            6 -> {
                val dialog = primary as SetupDialog
                val recovery = secondary as SetupDialogBinding
                // A tag outside these four does nothing on click.
                when (dialog.tag) {
                    "RECOVERY" -> {
                        val callback = dialog.callback
                        val email = (recovery.inputText as EditText).text.toString()
                        // The checked radio id picks the security question. Any id not listed,
                        // including -1 when no button is checked, falls back to the teacher
                        // question.
                        val question = when ((dialog.binding!!.radioGroupQuestions as RadioGroup).checkedRadioButtonId) {
                            R.id.radioMagicWord -> QuestionType.QUESTION_MAGIC_WORD
                            R.id.radioMovie -> QuestionType.QUESTION_MOVIE
                            R.id.radioPet -> QuestionType.QUESTION_PET
                            R.id.radioTeacher -> QuestionType.QUESTION_TEACHER
                            else -> QuestionType.QUESTION_TEACHER
                        }
                        // Saves the recovery email and question first, then asks the same callback
                        // to show the permission dialog, in that order.
                        callback.onSecurityQuestionSaved(email, dialog, question)
                        dialog.callback.onShowPermissionDialog()
                    }
                    "SMART" -> {
                        // In each of the three remaining tags the dialog is dismissed before the
                        // callback runs.
                        dialog.dismiss()
                        dialog.callback.onAllPermissionsAllowed()
                    }
                    "SPECIAL_CONFIG" -> {
                        dialog.dismiss()
                        dialog.callback.openDontKillMyAppUrl()
                    }
                    "SPY_CAMERA" -> {
                        dialog.dismiss()
                        val notificationManager = dialog.requireContext().getSystemService(
                            "notification",
                        ) as NotificationManager
                        notificationManager.cancel(200)
                        // Navigation happens only when the view model holds a selected intruder.
                        // Otherwise the click just closes the dialog and cancels the notification.
                        val model = dialog.appsViewModel.selectedIntruder
                        model?.let { dialog.callback.navigateToIntruderDetail(it.timeLong) }
                    }
                }
            }
            7 -> {
                val owner = primary as IntruderListAdapter
                val intruder = secondary as IntruderEntity
                // Only the intruder's timeLong is passed, so the callback identifies the entry by
                // that value.
                owner.onItemClick.invoke(intruder.timeLong)
            }
            8 -> {
                // secondary must be a String here, or the cast throws.
                LockScreenOverlayView.handleSurveyClick(primary as LockScreenOverlayView, secondary as String)
            }
            9 -> {
                // Cleared before the type is examined, so it is reset for every promotion type,
                // including those with no action.
                PreventDismissHelper.mainPreventDismiss = false
                val configuration = primary as PromotionType
                val overlay = secondary as LockScreenOverlayView
                when (configuration) {
                    // THEME_BUTTON and BIOMETRIC_BUTTON both open DesignActivity and pass the enum
                    // name under goToFragment, for example the string THEME_BUTTON, so the name
                    // decides which screen opens there.
                    PromotionType.THEME_BUTTON -> {
                        Analytics.instance().addThemeButtonClicked(
                            overlay.context.applicationContext,
                        )
                        overlay.analyticsFacade?.trackEvent(AnalyticsEvent.PromotionThemesPressed)
                        val intent = android.content.Intent(
                            overlay.context,
                            DesignActivity::class.java,
                        ).apply {
                            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called
                            // from a context that is not an Activity.
                            this.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(
                                "goToFragment",
                                configuration.name,
                            )
                        }
                        overlay.context.startActivity(intent)
                    }
                    PromotionType.REMOVE_ADS_BUTTON -> {
                        // The intent comes from PremiumIntentFactory with a null second argument.
                        // Unlike the other branches, both analytics calls run after the activity
                        // start.
                        overlay.context.startActivity(
                            PremiumIntentFactory.createIntent(
                                overlay.context,
                                null,
                            ),
                        )
                        overlay.analyticsFacade?.trackEvent(AnalyticsEvent.PromotionRemoveAdsPressed)
                        Analytics.instance()
                            .addRemoveButtonClicked(overlay.context.applicationContext)
                    }
                    PromotionType.BIOMETRIC_BUTTON -> {
                        Analytics.instance().addBiometricButtonClicked(
                            overlay.context.applicationContext,
                        )
                        overlay.analyticsFacade?.trackEvent(AnalyticsEvent.PromotionBiometricPressed)
                        val intent = android.content.Intent(
                            overlay.context,
                            DesignActivity::class.java,
                        ).apply {
                            this.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra(
                                "goToFragment",
                                configuration.name,
                            )
                        }
                        overlay.context.startActivity(intent)
                    }
                    PromotionType.BLACK_FRIDAY_BUTTON -> {
                        Analytics.instance().addBlackFridayButtonClicked(
                            overlay.context.applicationContext,
                        )
                        overlay.analyticsFacade?.trackEvent(AnalyticsEvent.PromotionBlackFridayPressed)
                        val intent = android.content.Intent(
                            overlay.context,
                            MainActivity::class.java,
                        ).apply {
                            putExtra("deeplink", DeepLink.SPECIAL_OFFER_3)
                            // CLEAR_TASK together with NEW_TASK clears any existing task of
                            // MainActivity before it starts, so the deeplink opens on a new stack.
                            flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        overlay.context.startActivity(intent)
                    }
                    else -> Unit
                }
                // Runs after the when, so the overlay is dismissed for every type, including the
                // ones that take no other action.
                LockScreenOverlayView.dismissOverlay(overlay)
            }
            10 -> {
                val binding = primary as SpyPreviewBinding
                // Advances only when the next child is the progress indicator, so repeated clicks
                // do not cycle the switcher past it.
                if (binding.contentSwitcher.getNextView() == binding.progressIndicator) {
                    binding.contentSwitcher.showNext()
                }
                val fragment = secondary as SpyPreviewFragment
                // Making the unlock image unclickable before the interstitial request keeps a
                // second tap from asking for another ad.
                fragment.binding.cloutImgUnlock.setClickable(false)
                fragment.adsHolder.showInAppInterstitial(
                    activity = fragment.requireActivity(),
                    tag = fragment.screenTitle,
                )
                // The flag is set right after the show request and before loadImage runs.
                fragment.interstitialShown = true
                fragment.loadImage()
            }
            11 -> {
                val adapter = primary as ItemRecommendedAdapter
                val data = secondary as BottomSheetModel
                // With no custom listener set, the click is dropped.
                adapter.onClickListenerCustom?.invoke(data)
            }
            12 -> {
                val adapter = primary as ItemShortcutBottomSheetAdapter
                val data = secondary as BottomSheetModel
                // Same as the recommended-item branch: a null listener drops the click.
                adapter.onClickListenerCustom?.invoke(data)
            }
            13 -> {
                val controller = primary as VideoViewController
                val textureView = secondary as TextureView
                val uri = (controller.videoSource as? LocalVideoSource)?.fileUri
                // Returns with no action unless the source is a LocalVideoSource whose URI has a
                // path and the controller has a media player.
                val videoPath = uri?.path ?: return
                val player = controller.mediaPlayer ?: return
                ErrorReporter.debug("Video has been clicked")
                controller.clicked = true
                // The resume point is the current position only when the player is ready and
                // playing. For example, a clip playing at 12000 ms opens at 12000; a paused or
                // unready one opens at 0.
                val seekTo = if (controller.isPlayerReady() && player.isPlaying) player.currentPosition else 0
                // Called after the position is read, so seekTo holds the position from before the
                // pause.
                controller.pausePlayback()
                val context = textureView.context
                val videoAdCallback = controller.adData?.videoCallback()
                // Both are assigned before startActivity, so these static members hold this
                // controller and callback when the activity is launched; a later click replaces
                // them.
                VideoPlayerActivity.f = controller
                VideoPlayerActivity.g = videoAdCallback

                val intent = Intent(textureView.context, VideoPlayerActivity::class.java).apply {
                    putExtra("io.bidmachine.fileUri", videoPath)
                    putExtra("io.bidmachine.seekTo", seekTo)
                }
                try {
                    // An Activity context can start the player in its own task; any other context
                    // needs FLAG_ACTIVITY_NEW_TASK, as Android requires.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            }
            14 -> {
                val adapter = primary as AppListAdapter
                val model = secondary as ZalveTroLocalModel
                // scope is nullable, so the click does nothing when it is unset.
                adapter.scope?.invoke(model)
            }
            15 -> {
                val layout = primary as FeedBackLinerLayout
                val radioButton = secondary as RadioButton
                FeedBackLinerLayout.b(layout, radioButton, v)
            }
            16 -> {
                val listener = primary as g_2
                listener.b.e(secondary as String)
            }
            17 -> {
                val listener = primary as OnBalloonClickListener
                listener.onBalloonClick(v)
            }
            18 -> {
                val listener = primary as OnBalloonOverlayClickListener
                listener.onBalloonOverlayClick()
            }
            19 -> {
                val binder = primary as MultiTypeAdapter
                (binder.data as (AppItemModel) -> Unit).invoke(secondary as AppItemModel)
            }
            20 -> {
                val adapter = primary as NotificationAdapter
                val model = secondary as AppNotificationModel
                adapter.callback?.invoke(model)
            }
            21 -> {
                val adapter = primary as DateStripAdapter
                val holder = secondary as DateViewHolder
                // The selection is always recorded. Scrolling happens only when settings is
                // non-null, and the item view's parent must be a RecyclerView for the cast to
                // succeed.
                adapter.selectedPosition = holder.getLayoutPosition()
                adapter.settings?.let {
                    val selectedPosition = holder.getLayoutPosition()
                    (holder.itemView.parent as RecyclerView).smoothScrollToPosition(selectedPosition)
                }
            }
            22 -> {
                val adapter = primary as GradientColorAdapter
                val gradientColor = secondary as CustomBackgroundColorModel.GradientColor
                // Only the gradient's id is passed, not the model.
                adapter.listener.invoke(gradientColor.id)
            }
            23 -> {
                val adapter = primary as ThemeAdapter
                // A null listener drops the click; otherwise the listener receives the theme.
                adapter.listener?.let { it.invoke(secondary as ThemeModel) }
            }
            24 -> {
                val adapter = primary as MyThemesAdapter
                val item = secondary as DomainThemeModel
                // The listener gets the clicked item before any selection flag changes.
                adapter.listener?.invoke(item)
                val selectedId = item.id
                // The old selection is cleared before the new one is set. If the clicked theme was
                // already selected, it is cleared and then set again, so it ends selected with two
                // change notifications on its row.
                adapter.currentList.find { it.isThemeSelected }?.let { model ->
                        model.isThemeSelected = false
                        adapter.notifyItemChanged(adapter.currentList.indexOf(model))
                    }
                // Matches by id, so it marks the list entry with that id, which may be a different
                // object from item. If no entry has the id, the list ends with nothing selected.
                adapter.currentList.find { it.id == selectedId }?.let { themeModel ->
                        val idx = adapter.currentList.indexOf(themeModel)
                        adapter.currentList[idx].isThemeSelected = true
                        adapter.notifyItemChanged(idx)
                    }
            }
            25 -> {
                val adapter = primary as CustomColorAdapter
                val solidColor = secondary as CustomBackgroundColorModel.SolidColor
                // Only the solid color's id is passed to the listener.
                adapter.listener.invoke(solidColor.id)
            }
            26 -> {
                val adapter = primary as CategoryAdapter
                val category = secondary as Category
                // A null listener drops the click.
                adapter.listener?.invoke(category)
            }
            27 -> {
                val context = primary as Snackbar
                val listener = secondary as View.OnClickListener
                // The wrapped listener handles the click first, then the snackbar is dismissed.
                listener.onClick(v)
                context.dismiss()
            }
            28 -> {
                val screen = primary as AppStatsAdapter
                // The callback receives only the app's name, not the stats model.
                screen.onSelectedApp.invoke((secondary as AppNetworkStatsModel).app.appName)
            }
            else -> {
                // Reached for every kind outside 0 to 28. lockType is set first so that
                // updateLockTypeSelection reads the new value.
                val fragment = primary as ThemesFragment
                val type = secondary as String
                fragment.lockType = type
                fragment.updateLockTypeSelection()
            }
        }
    }
}
