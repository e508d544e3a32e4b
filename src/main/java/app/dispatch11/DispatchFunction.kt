/*
 * Packs many unrelated one-argument callbacks into a single function object: the integer caseId
 * picks a branch in invoke, which casts the two captured values and the call argument to the types
 * that branch expects. Some branches forward to a static or instance handler (DAO writes on a
 * SQLiteConnection, adapter selection changes, purchase callbacks, live-data delivery). Others do
 * the work inline: updating passcode and theme screens, loading images with Glide, staging
 * SharedPreferences edits, computing an offset, building a reward state or filling a lazy list.
 * The instance holds only its three constructor values and never reassigns them, so it can be
 * invoked repeatedly. A caller must pair each caseId with captures and an argument of the matching
 * types, otherwise a cast throws ClassCastException at call time.
 */
package app.dispatch11

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import app.albumdetail.FunctionObserver
import dialog.ConfirmDialog
import units.dpToPx
import app.dispatch.HandlerDispatcher
import app.settings2.ActivityDisposableEffect
import app.extensions.click
import app.extensions.unClick
import app.notify.HideNotificationViewModel
import databinding.ActivityOfferBinding
import hidenotification.HideNotificationEvent
import app.reward.detail.RewardDetailDialogData
import app.reward.detail.RewardDetailUiState
import app.reward.info.RewardInfoHandler
import app.reward.source.EntrySource
import rewarddetail.RewardDetailViewModel
import app.settings2.ItemIndexAccessor
import app.theme.callbacks.ThemePreviewObserver
import app.theme.callbacks.ThemeSource
import app.theme.callbacks.ThemeSourceFromAssets
import app.theme.callbacks.ThemeSourceFromRemote
import app.themes.ThemeViewModel
import app.themes.CreateThemeViewModel
import app.theme.callbacks.applyTheme
import app.usage3.UsageDateItem
import app.usage4.UsageStatsUiState
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.jallania.applockpro.R
import com.jallania.applockpro.features.offer.activity.ShortCutOfferActivity
import com.jallania.applockpro.features.reward.ui.info.RewardInfoActivity
import com.jallania.applockpro.features.themes.data.model.Category
import com.jallania.applockpro.features.themes.data.model.ThemeModel
import com.jallania.applockpro.features.themes.presentation.fragment.CreateThemeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.SelectPasscodeTypeFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemeBackgroundDialogFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemePreviewDialogFragment
import com.jallania.applockpro.features.themes.presentation.fragment.ThemesFragment
import com.jallania.applockpro.features.themes.presentation.view_state.PasscodeState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import java.io.File
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.task.PlayerTaskRunnable
import tr.com.sytavex.common.extension.SingleLiveEvent
import tr.com.sytavex.common.premium.RevenueCatManager
import tr.com.sytavex.common.vectormaster.VectorMasterDrawable
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.fragment.ApkFileFragment
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter.BlurryAdapter
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * Usable anywhere an (Any?) -> Any? lambda is expected. caseId is fixed at construction and
 * chooses the branch, while capture1 and capture2 carry the values that branch closes over. They
 * are cast only inside invoke, so a type mismatch surfaces when the function is called, not when
 * it is built.
 */
class DispatchFunction(
    val caseId: Int,
    val capture1: Any?,
    val capture2: Any?
) : (Any?) -> Any? {

    /**
     * Shortcut for the image-loading branch: fixes caseId to 15 and stores the scale type as
     * capture1 and the model to load as capture2.
     */
    constructor(scaleType: ImageView.ScaleType, model: Comparable<*>) : this(15, scaleType, model)

    /**
     * Branches that delegate return whatever their delegate returns, and most inline branches end
     * with Unit. Branches 12 and 16 return the value they build.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            24 -> {
                // The document, its adapter and the new checked state are forwarded in that order.
                BaseFileAdapter.onSelectionChanged(
                    (capture1 as DocumentModelBO),
                    (capture2 as BaseFileAdapter), (p1 as Boolean)
                )
            }
            25 -> {
                // Same document-and-checked-state call as case 24, but on the nested adapter.
                BaseNestedFileAdapter.onCheckedChange(
                    (capture1 as DocumentModelBO),
                    (capture2 as BaseNestedFileAdapter), (p1 as Boolean)
                )
            }
            26 -> {
                // p1 is cast to List<Int> unchecked because of type erasure, so a list of another
                // element type only fails when an element is read.
                BaseNestedFileAdapter.onSelectionChanged(
                    (capture1 as BaseNestedFileAdapter),
                    (capture2 as BaseNestedFileAdapter.InnerRecAdapter),
                    p1 as List<Int>
                )
            }
            27 -> {
                // Unlike case 25, the adapter is capture1 and the item is a MediaModelBO taken
                // from capture2.
                BaseNestedFileAdapter.onCheckedChange(
                    (capture1 as BaseNestedFileAdapter),
                    (capture2 as MediaModelBO), p1 as Boolean
                )
            }
            // The fragment in capture2 is both the receiver and the second argument. capture1 is
            // passed as the dialog and p1 as the document list.
            28 -> {
                (capture2 as ApkFileFragment).onDeleteConfirmed(
                    capture1 as CleanerCleanDialog,
                    capture2,
                    p1 as List<DocumentModelBO>
                )
            }
            23 -> {
                // A String from capture1 goes first and the fetched Offerings arrive as p1.
                RevenueCatManager.onOfferingsFetched(capture1 as String, capture2 as RevenueCatManager, p1 as Offerings)
            }
            8 -> {
                // All three cards first lose their stroke and are relaid out, so no earlier
                // selection stays drawn. Only then is the card for the new state marked selected.
                val it = p1 as PasscodeState
                val fragment = capture1 as SelectPasscodeTypeFragment
                val selectPasscodeType = capture2 as CreateThemeViewModel

                fragment.binding.card1.strokeWidth = dpToPx(0)
                fragment.binding.card2.strokeWidth = dpToPx(0)
                fragment.binding.card.strokeWidth = dpToPx(0)
                fragment.binding.card1.requestLayout()
                fragment.binding.card2.requestLayout()
                fragment.binding.card.requestLayout()

                // Pattern maps to card1, Pin to card2 and KnockCode to card, the same mapping the
                // lock-screen block below uses.
                when (it) {
                    is PasscodeState.Pattern -> fragment.binding.card1.setSelectedState(
                        true, false
                    )

                    is PasscodeState.Pin -> fragment.binding.card2.setSelectedState(
                        true, false
                    )

                    is PasscodeState.KnockCode -> fragment.binding.card.setSelectedState(
                        true, false
                    )
                }
                // From the lock screen, every card gets unClick() and then only the card for the
                // current state gets click() back.
                if (fragment.isFromLockScreen) {
                    fragment.binding.card1.unClick()
                    fragment.binding.card2.unClick()
                    fragment.binding.card.unClick()
                    when (it) {
                        PasscodeState.Pattern -> {
                            fragment.binding.card1.click()
                        }

                        PasscodeState.Pin -> {
                            fragment.binding.card2.click()
                        }

                        PasscodeState.KnockCode -> {
                            fragment.binding.card.click()
                        }
                    }
                }
                // Runs for every state, after the cards are updated.
                selectPasscodeType.resetPasscode(false)
                Unit
            }

            4 -> {
                // One of five DAO branches (0 to 4). Each passes the DAO instance and its entity
                // or entity list to a static helper, with the SQLiteConnection from p1 last, and
                // returns the helper's result as is.
                SimilarPhotoDao_Impl.executeForPhoto(
                    (capture1 as SimilarPhotoDao_Impl),
                    (capture2 as SimilarPhotoModel),
                    (p1 as SQLiteConnection)
                )
            }
            5 -> {
                // While the reference coordinates in capture1 are still null nothing is written,
                // so the offset already in capture2 is kept.
                val coords = p1 as LayoutCoordinates
                val target = (capture1 as MutableState<LayoutCoordinates?>).value
                if (target != null) {
                    // Both positions are taken relative to the root, so the difference places this
                    // layout in the reference's space. Example: this layout at root (50, 30),
                    // reference at (10, 10) and size 200 x 100 give a difference of (40, 20) and a
                    // stored offset of (140, 70).
                    val difference = coords.localToRoot(Offset.Zero) - target.localToRoot(Offset.Zero)
                    // The width is halved. For example, a width of 200 gives xCenter 100.0f.
                    val xCenter = coords.size.width / 2.0f
                    // The height is halved in the same way for the vertical centre.
                    val yCenter = coords.size.height / 2.0f
                    // Shift by half of the measured size
                    val centered = difference + Offset(xCenter, yCenter)
                    (capture2 as MutableState<Offset>).value = centered
                }
                Unit
            }
            6 -> {
                // Only stages the change on the editor passed in; nothing here calls apply or
                // commit. A null value in capture1 removes the key instead of writing it.
                val editor = p1 as SharedPreferences.Editor
                val key = capture2 as String
                when (val value = capture1) {
                    null -> editor.remove(key)
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    // Other value types are not stored
                    else -> {}
                }
                Unit
            }
            0 -> {
                DuplicatePhotoDao_Impl.executeForPhoto(
                    (capture1 as DuplicatePhotoDao_Impl),
                    (capture2 as DuplicatePhotoModel),
                    (p1 as SQLiteConnection)
                )
            }
            3 -> {
                // The list variants (cases 1 and 3) cast capture2 to a typed list unchecked, so a
                // wrong element type only fails inside the helper.
                DuplicateVideoDao_Impl.executeForVideos(
                    (capture1 as DuplicateVideoDao_Impl),
                    (capture2 as List<DuplicateVideoModel>),
                    (p1 as SQLiteConnection)
                )
            }
            15 -> {
                // The scale type is set before the load starts. The request is built for a
                // Drawable and accepts any model typed as Comparable from capture2.
                val view = p1 as ImageView
                view.scaleType = capture1 as ImageView.ScaleType
                Glide.with(view)
                    .`as`(Drawable::class.java)
                    .load(capture2 as Comparable<*>)
                    .into(view)
                Unit
            }
            2 -> {
                DuplicateVideoDao_Impl.executeForVideo(
                    (capture1 as DuplicateVideoDao_Impl),
                    (capture2 as DuplicateVideoModel),
                    (p1 as SQLiteConnection)
                )
            }
            1 -> {
                DuplicatePhotoDao_Impl.executeForPhotos(
                    (capture1 as DuplicatePhotoDao_Impl),
                    (capture2 as List<DuplicatePhotoModel>),
                    (p1 as SQLiteConnection)
                )
            }
            7 -> {
                val state = p1 as PasscodeState
                val fragment = capture1 as CreateThemeFragment
                val createTheme = capture2 as CreateThemeViewModel

                // Each state picks a preview drawable, an icon and prompt texts. The preview is
                // stored on the fragment, and image7 shows it after the when.
                when (state) {
                    is PasscodeState.Pattern -> {
                        fragment.vectorMasterDrawable =
                            VectorMasterDrawable(fragment.requireContext(), R.drawable.pattern_theme)
                        // getDrawable may return null; the !! turns a missing resource into a
                        // NullPointerException at this point.
                        fragment.binding.image3.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_white_pattern,
                                null
                            )!!
                        )
                        fragment.binding.text.setText(R.string.set_new_pattern)
                        fragment.binding.text2.setText(R.string.please_note_pattern)
                        fragment.binding.text3.setText(R.string.please_repeat_pattern)
                    }

                    is PasscodeState.Pin -> {
                        fragment.vectorMasterDrawable =
                            VectorMasterDrawable(fragment.requireContext(), R.drawable.pin_theme)
                        fragment.binding.image3.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_white_pin,
                                null
                            )!!
                        )
                        fragment.binding.text.setText(R.string.set_new_pin)
                        fragment.binding.text2.setText(R.string.please_note_pin)
                        fragment.binding.text3.setText(R.string.please_repeat_pin)
                    }

                    is PasscodeState.KnockCode -> {
                        fragment.vectorMasterDrawable = VectorMasterDrawable(fragment.requireContext(), R.drawable.knock_theme)
                        fragment.binding.image3.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                fragment.resources,
                                R.drawable.ic_white_knockcode,
                                null
                            )!!
                        )
                        fragment.binding.text.setText(R.string.set_note_knock_code)
                        fragment.binding.text2.setText(R.string.please_note_knock_code)
                        // Knock code does not set text3. Instead it disables card3 and dims it to
                        // half opacity.
                        fragment.binding.card3.apply {
                            setEnabled(false)
                            alpha = 0.5f
                        }
                    }
                }
                // Runs after the branch, so it shows the drawable assigned just above.
                fragment.binding.image7.setImageDrawable(fragment.vectorMasterDrawable)
                createTheme.resetPasscode(false)
                Unit
            }

            9 -> {
                // Only true dismisses the dialog and writes false back to the view model flag;
                // false leaves both untouched.
                if (p1 as Boolean) {
                    (capture1 as ThemeBackgroundDialogFragment).dismiss()
                    (capture2 as CreateThemeViewModel).dismissBackgroundDialog.value = false
                }
                Unit
            }
            10 -> {
                val themeModel = p1 as ThemeModel
                val fragment = capture1 as ThemePreviewDialogFragment
                // The observer is registered with the view lifecycle owner, so LiveData stops
                // delivering to it and removes it when the view is destroyed.
                fragment.themeModel = themeModel

                (capture2 as ThemeViewModel).themeLiveData.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(12, ThemePreviewObserver(fragment, 1))
                )

                // applyTheme runs on the IO dispatcher in the view lifecycle scope and is
                // cancelled with that scope. setupUI is called straight away on the current thread
                // without waiting for it.
                val theme = fragment.themeModel
                if (theme != null) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        applyTheme(fragment, theme)
                    }
                    fragment.setupUI()
                }
                Unit
            }
            11 -> {
                capture1 as ThemesFragment
                // Asset results are grouped directly. Remote results first dismiss the
                // ConfirmDialog in capture2, so capture2 is only read in the remote case.
                when (val result = p1 as ThemeSource) {
                    is ThemeSourceFromAssets -> {
                        capture1.groupThemesByType(result.list)
                    }

                    is ThemeSourceFromRemote -> {
                        (capture2 as ConfirmDialog).dismiss()
                        capture1.groupThemesByType(result.list)

                        // Bring the themes container into view if it is not shown yet
                        capture1.binding.apply {
                            // Guarding on nextView means a second remote result does not flip the
                            // switcher away from frameContainer again.
                            if (switcher.nextView == frameContainer) {
                                switcher.showNext()
                            }
                            (cardInfo.d as ShimmerFrameLayout).stopShimmer()
                        }

                    }
                }
                Unit
            }
            12 -> {
                p1 as DisposableEffectScope
                val state = capture2 as MutableState<*>
                val context = capture1 as Context

                // Returns whatever ActivityDisposableEffect builds from the context and the
                // constant 11.
                ActivityDisposableEffect(context, 11)
            }

            13 -> {
                val granted = p1 as Boolean
                val ctx = capture2 as Context
                val viewModel = capture1 as HideNotificationViewModel
                // Reads the set of enabled notification listener packages on each call and checks
                // whether this app's own package is among them.
                val enabledNotificationListeners =
                    NotificationManagerCompat.getEnabledListenerPackages(ctx)
                val packageName = ctx.packageName
                val isListenerEnabled =
                    enabledNotificationListeners.contains(packageName)

                // Mirrors granted only on Android 13 (TIRAMISU) and later; on older versions it is
                // false. The raw granted value is still sent as the first field.
                val isNotificationPermissionEnabled =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        granted
                    } else false

                viewModel.onEvent(
                    HideNotificationEvent.ToggleChanged(
                        granted,
                        isListenerEnabled, isNotificationPermissionEnabled
                    )
                )
                Unit
            }

            14 -> {
                val holder = p1 as ImageView
                val category = capture1 as Category
                // An empty cover path loads nothing, leaving the view's current image in place.
                val coverPath = category.photo_cover_id
                if (coverPath.isEmpty().not()) {
                    when (category.from) {
                        "LOCAL" -> {
                            Glide.with(holder)
                                .load(Uri.parse("file:///android_asset/$coverPath"))
                                .into(holder)
                        }

                        else -> {
                            val themesDir = (capture2 as Context).getDir("themes", Context.MODE_PRIVATE)
                            val folder = File(themesDir, "assets")
                            val file = File(folder, coverPath)
                            if (file.exists()) {
                                Glide.with(holder).load(file).into(holder)
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                p1 as RewardDetailUiState
                val viewModel = capture1 as RewardDetailViewModel
                // The key balance is turned into text for keyCount. A null infoCardData stays
                // null; otherwise only its email is replaced with capture2.
                val stars = viewModel.rewardHelper.rewardAdController.getKeyBalance().toString()
                val infoCard = p1.infoCardData?.copy(email = capture2 as String)
                // Dialog texts are resolved from the view model's application context on every
                // call.
                val dialogData = RewardDetailDialogData(
                    title = viewModel.appContext.getString(R.string.reward_info_dialog_title),
                    descriptionText = viewModel.appContext.getString(R.string.reward_info_dialog_subtitle),
                    confirmText = viewModel.appContext.getString(R.string.got_it),
                )
                // Returns a new state instead of changing p1: key count, dialog and info card are
                // replaced, and every other field is copied.
                p1.copy(keyCount = stars, dialogData = dialogData, infoCardData = infoCard)

            }
            18 -> {
                p1 as EntrySource
                val handler = capture1 as RewardInfoHandler
                // The activity from capture2 and the handler from capture1 are passed in that
                // order.
                RewardInfoHandler.handle(capture2 as RewardInfoActivity, handler)
                Unit
            }
            22 -> {
                // capture2 is a callback of unchecked type, passed through together with the
                // restored CustomerInfo.
                RevenueCatManager.onRestorePurchasesInfo(
                    capture1 as RevenueCatManager,
                    capture2 as Function1<*, *>,
                    p1 as CustomerInfo
                )
            }

            17 -> {
                // A null package leaves the screen unchanged; only a non-null one fills the
                // labels.
                val pkg: com.revenuecat.purchases.Package? = p1 as com.revenuecat.purchases.Package?

                if (pkg != null) {

                    val holder = capture1 as ActivityOfferBinding

                    holder.firstEnd.text = pkg.product.price.formatted

                    // Exact string match on the ISO 8601 period: only "P1M" takes the first
                    // branch, and a missing period or any other value takes the else branch.
                    val isMonthly = pkg.product.period?.iso8601 == "P1M"

                    val activity = capture2 as ShortCutOfferActivity

                    if (isMonthly) {
                        holder.fourthEnd.text = "/" + activity.resources.getString(R.string.three_date)
                    } else {
                        holder.fourthEnd.text = "/" + activity.resources.getString(R.string.month)
                    }

                    // Crossed-out price derived from the current one
                    val mrpInt: Long = (pkg.product.price.amountMicros / 0.09999999999999998).toLong()
                    // Example: amountMicros 1,990,000 divided by 0.09999999999999998 gives about
                    // 19,900,000.000000004. That is truncated to 19,900,000 micros and formats as
                    // 19.90, with the currency symbol taken from the device locale rather than the
                    // product.
                    val mrpFormatted: String = NumberFormat.getCurrencyInstance().format(mrpInt / 1_000_000.0)

                    // The strike-through flag is ORed into the existing paint flags, so the other
                    // flags are kept.
                    holder.fourthStyle.apply {
                        text = mrpFormatted
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                }
                Unit
            }

            19 -> {
                p1 as Throwable?
                val handler = (capture1 as HandlerDispatcher).handler
                handler.removeCallbacks(capture2 as PlayerTaskRunnable)
                Unit
            }
            20 -> {
                // Declares one lazy item per date with null keys, so Compose identifies items by
                // position. Each item's content is built by UsageDateItem from the same dates list
                // and state.
                val scope = p1 as LazyListScope
                val uiState = capture1 as UsageStatsUiState
                val dates = uiState.dates

                scope.items(
                    dates.size,
                    null,
                    ItemIndexAccessor(dates, 2),
                    composableLambdaInstance(-1091073711, true, UsageDateItem(dates, uiState, capture2 as Function1<*, *>, 0)) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            21 -> {
                // The event, the observer and the raw, uncast p1 are handed to the static helper,
                // which decides delivery.
                SingleLiveEvent.onChangedIfPending(capture1 as SingleLiveEvent<*>, capture2 as Observer<*>, p1)
            }

            else -> {
                // Any caseId not listed above, including values outside 0 to 28, ends up here and
                // is handled as a blurry-item check rather than failing.
                BlurryAdapter.onItemChecked(
                    capture1 as DocumentModelBO,
                    capture2 as BlurryAdapter, p1 as Boolean
                )
            }
        }
    }
}
