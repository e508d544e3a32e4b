/*
 * Holds eight composable bodies behind one three-argument function object: branch picks the body,
 * which combines the three captured values with the call's arguments. Apart from branch 2, p2 is
 * the Composer and p3 the changed bitmask. Every guarded branch turns that mask into a skip flag,
 * runs its content when shouldExecute allows, and otherwise calls skipToGroupEnd. Callbacks handed
 * to child screens are kept in composer slots through rememberedValue and updateRememberedValue,
 * and are rebuilt only when their key input is reported changed or the slot is empty, so the slot
 * reads must keep the same order on every run. Branch 2 instead converts a dp value and forwards
 * to w0_2, and branch 1 forwards straight to AppTextFieldDecoration.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lock.coroutines

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.CompositionLocalMap
import F.h0_2
import F.i0_2
import Q0.t0_2
import Z.C1_2
import Z.T1_2
import android.content.Context
import app.applock.apps.AppsViewModel
import apps.AppsUiState
import app.lock.ads.AdsHolderContent
import app.lock.compose.node.applyKeyHash
import app.lock.compose.text.spacedStringResource
import app.lock.ui.BadgeContent
import app.settings2.ContentScreen
import app.lock.ui.list.ListItemCard
import app.lock.ui.list.model.ListItemModel
import app.lock.ui.text.ScreenTitle
import app.onboarding.anim.AnimationProgressProvider
import app.onboarding.model.UsageReason
import app.onboarding.ui.PasswordTypePreview
import app.onboarding.ui.ReasonOptionCard
import app.settings3.SettingsViewModel
import app.settings.model.SettingsState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0_2
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.applock_common.settings.data.model.PasswordType
import tr.com.sytavex.common.compose.components.input.AppTextFieldKt
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.CustomTypographyKt
import x0.Y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.flow.Flow

/**
 * The meaning of first, second and third depends on branch, and each is cast only where it is
 * used, so an instance built with values of other types fails only later, when invoke runs that
 * branch.
 */
public class OnboardingComposable(val first: Any?, val second: Any?, val third: Any?, val branch: Int) : (Any?, Any?, Any?) -> Any? {
   override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
      val modifier = Modifier
      val empty = Composer.Empty
      // Branches 0 to 6 are matched exactly; every other value, including negatives, runs the else
      // body.
      return when (branch) {
         0 -> {
            p1 as h0_2
            val composer = p2 as Composer
            val changed = p3 as Int
            // skip is false only when bits 0 and 4 of changed read exactly 16: for changed = 16 it
            // is false and shouldExecute may skip the body, while 17 or 0 give true and force it
            // to run.
            val skip = (changed and 0x11) != 16
            val impl = composer as Composer
            if (impl.shouldExecute(skip, changed and 1)) {
               val fillModifier = androidx.compose.foundation.layout.c_2.c
               // Reading value from the two MutableState holders inside this body subscribes it to
               // them, so a new uiState or promo pair triggers recomposition.
               val uiState = (second as MutableState<*>).value as AppsUiState
               val promoState = (third as MutableState<*>).value as Pair<*, *>
               val viewModel = first as AppsViewModel
               // The five cache checks that follow each read the next remembered slot in turn, so
               // their order must stay fixed; swapping two would hand a stored lambda of one kind
               // to the other's parameter and fail its cast.
               val changedEvent = impl.changedInstance(viewModel)
               var onEvent = impl.rememberedValue()
               // Each handler is built and stored with updateRememberedValue only when changedInstance reports viewModel as changed
               // or the stored slot still holds the empty marker. Otherwise the instance returned
               // by K is reused, so AppsScreen gets the same lambda objects across calls.
               if (changedEvent || onEvent === empty) {
                  onEvent = viewModel::onEvent
                  impl.updateRememberedValue(onEvent)
               }
               val changedToggle = impl.changedInstance(viewModel)
               var onToggle = impl.rememberedValue()
               if (changedToggle || onToggle === empty) {
                  // Branch 1 of PromoEventHandler ignores its Boolean and sends ToggleLock(item,
                  // false) to viewModel.
                  onToggle = PromoEventHandler(viewModel, 1)
                  impl.updateRememberedValue(onToggle)
               }
               val changedPromo = impl.changedInstance(viewModel)
               var onPromo = impl.rememberedValue()
               if (changedPromo || onPromo === empty) {
                  // Branch 0 of PromoEventHandler sends FeaturePromoOk for true and
                  // FeaturePromoDismiss for false.
                  onPromo = PromoEventHandler(viewModel, 0)
                  impl.updateRememberedValue(onPromo)
               }
               val changedFirstAction = impl.changedInstance(viewModel)
               var firstAction = impl.rememberedValue()
               if (changedFirstAction || firstAction === empty) {
                  firstAction = AppsEventAction(viewModel, 0)
                  impl.updateRememberedValue(firstAction)
               }
               val changedSecondAction = impl.changedInstance(viewModel)
               var secondAction = impl.rememberedValue()
               if (changedSecondAction || secondAction === empty) {
                  secondAction = AppsEventAction(viewModel, 1)
                  impl.updateRememberedValue(secondAction)
               }
               // onEvent is the bound onEvent reference, the two PromoEventHandler instances take
               // two arguments, and the two AppsEventAction instances take none, matching the
               // casts below.
               AppsScreen(
                  fillModifier,
                  uiState,
                  promoState,
                  onEvent as Function1<*, *>,
                  onToggle as Function2<*, *, *>,
                  onPromo as Function2<*, *, *>,
                  firstAction as Function0<*>,
                  secondAction as Function0<*>,
                  impl,
                  6
               )
            } else {
               // Reached when shouldExecute declines; none of the remembered slots above are read
               // on this path.
               impl.skipToGroupEnd()
            }
            Unit
         }
         1 -> {
            // No skip check here: the changed mask from p3 is forwarded unchanged, and the branch
            // returns whatever AppTextFieldDecoration returns instead of Unit. first and second
            // must be non-null Strings or the casts throw.
            val decoration = p1 as Function2<*, *, *>
            val composer = p2 as Composer
            val changed = p3 as Int
            val style = third as TextStyle
            AppTextFieldKt.AppTextFieldDecoration(first as String, second as String, style, decoration, composer, changed)
         }
         2 -> {
            // Not a composable body: the arguments are a Context and two Flows, and the result of
            // w0_2 is returned.
            val context = p1 as Context
            val isPlaying = p2 as Flow<*>
            val progress = p3 as Flow<*>
            // Both !! assertions throw NullPointerException when first or second is null, before
            // anything is passed on.
            val firstValue = (first as Int?)!!
            val secondValue = (second as Int?)!!
            // With third = 10 and a density of 2.625, the product 26.25 is truncated by toInt to
            // 26; a null third gives 0 for any density.
            val dpValue = third as Int?
            // dp value converted to pixels, 0 when absent
            val pxValue = ((dpValue ?: 0) * context.resources.displayMetrics.density).toInt()
            w0_2(context, isPlaying, progress, firstValue, secondValue, pxValue)
         }
         3 -> {
            val padding = p1 as h0_2
            val composer = p2 as Composer
            var changed = p3 as Int
            // When bits 1 and 2 of changed are 0, the caller has not reported whether padding
            // changed, so it is compared here and 4 (changed) or 2 (unchanged) is OR-ed in.
            if ((changed and 6) == 0) {
               changed = changed or (if ((composer as Composer).changed(padding)) 4 else 2)
            }
            // With padding reported unchanged and bit 4 set, changed is 2 | 16 = 18, and 18 & 0x13
            // = 18 makes skip false; a changed padding gives 4 | 16 = 20, which masks to 16 and
            // forces the body.
            val skip = (changed and 0x13) != 18
            val impl = composer as Composer
            if (impl.shouldExecute(skip, changed and 1)) {
               // The layout direction read from t0_2.n feeds both a_2.f and a_2.e, and consuming
               // it here makes the body recompose when that local changes.
               val layoutDirection = impl.consume(t0_2.n) as LayoutDirection
               val start = androidx.compose.foundation.layout.a_2.f(padding, layoutDirection)
               val end = androidx.compose.foundation.layout.a_2.e(padding, layoutDirection)
               val bottom = padding.a()
               // Only three values come from padding; the second argument of i0_2 is fixed at 0f.
               val contentPadding = i0_2(start, 0f, end, bottom)
               val state = (second as MutableState<*>).value as SettingsState
               val viewModel = first as SettingsViewModel
               val changedEvent = impl.changedInstance(viewModel)
               var onEvent = impl.rememberedValue()
               // changedInstance compares by identity, so the bound onEvent reference is replaced
               // only when first is a different view model object.
               if (changedEvent || onEvent === empty) {
                  onEvent = viewModel::onEvent
                  impl.updateRememberedValue(onEvent)
               }
               val holder = third as AdsHolder
               // rememberComposableLambda keeps one lambda object in the composition under a fixed
               // key and updates its block to the new AdsHolderContent, so ContentScreen receives
               // a stable reference while holder may change.
               ContentScreen(
                  state,
                  onEvent as Function1<*, *>,
                  ComposableLambdaKt.rememberComposableLambda(90634747, true, AdsHolderContent(holder, 23), impl, 54),
                  contentPadding,
                  impl,
                  384
               )
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         4 -> {
            // p1 is cast only to check its type; its value is not used.
            p1 as H.e_2
            val composer = p2 as Composer
            val changed = p3 as Int
            val skip = (changed and 0x11) != 16
            val executeFlag = 1 and changed
            val impl = composer as Composer
            if (impl.shouldExecute(skip, executeFlag)) {
               val onClick = second as Function0<*>
               val onAction = third as Function1<*, *>
               // first, second and third supply the model and the two callbacks; none of them is
               // cached here, so a new callback object reaches ListItemCard on every run.
               ListItemCard(first as ListItemModel, onClick, onAction, null, impl, 0)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         5 -> {
            // scope from p1 is used below in the two F.D_2.a calls.
            val scope = p1 as F.D_2
            val composer = p2 as Composer
            var changed = p3 as Int
            if ((changed and 6) == 0) {
               changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
            }
            val skip = (changed and 0x13) != 18
            val impl = composer as Composer
            if (impl.shouldExecute(skip, changed and 1)) {
               val shape = N.g_2.b(999)
               val colors = first as CustomColors
               val badgeColor = Color.b(0.12f, colors.getOnPrimary_0d7_KjU())
               val label = third as String
               // The badge content is remembered as one composable lambda capturing label from
               // third and colors from first; its block is refreshed on each run.
               C1_2.a(null, shape, badgeColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1445373232, true, BadgeContent(label, colors), impl, 54), impl,
                  12582912, 121)
               // spacing 16f is passed both to spacedStringResource and as the first value to
               // a_2.o for the text below, so changing it affects both.
               val spacing = 16f
               val text = spacedStringResource(modifier, spacing, impl, 2132018474, impl)
               val textColor = colors.getOnPrimary_0d7_KjU()
               val style = TextStyle.a(CustomTypographyKt.getCustomTypography().getBody_L(), 0L, 0L, null, null, 0L, 3,
                  0L, null, null, 16744447)
               T1_2.b(text,
                  androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c(modifier,
                  1.0f), spacing, 0.0f, 2), textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, style, impl, 48, 0, 65528)
               // The same call with scope, modifier and 1.0f is made before and after
               // PasswordTypePreview, so both sides receive identical arguments.
               F.e_2.b(impl, F.D_2.a(scope, modifier, 1.0f))
               // second must be a non-null PasswordType or the cast throws.
               PasswordTypePreview(second as PasswordType, impl, 0)
               F.e_2.b(impl, F.D_2.a(scope, modifier, 1.0f))
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         6 -> {
            // p1 is cast only to check its type; its value is not used.
            p1 as F.D_2
            val composer = p2 as Composer
            val changed = p3 as Int
            val skip = (changed and 0x11) != 16
            val impl = composer as Composer
            if (impl.shouldExecute(skip, changed and 1)) {
               val alignment = q0.d_2.f
               val measurePolicy = F.s_2.d(alignment, false)
               val keyHash = impl.compoundKeyHash.hashCode()
               val localMap = impl.currentCompositionLocalMap
               val materialized = impl.materializeModifier(modifier)
               val factory = ComposeUiNode.Constructor
               // Opens the outer node. It is created through factory when inserting is set and reused with
               // useNode otherwise; the first of the two endNode() calls below closes the inner node and
               // the second closes this one.
               impl.startNode()
               if (impl.inserting) {
                  impl.createNode(factory)
               } else {
                  impl.useNode()
               }
               val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
               // Updater.set writes the measure policy, the composition locals and the modifier to
               // the current node through the ComposeUiNode setters, and applies a setter again
               // only on insertion or when its value differs from the stored one.
               Updater<ComposeUiNode>(impl).set(measurePolicy, setMeasurePolicy)
               val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
               Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
               val setKeyHash = ComposeUiNode.SetCompositeKeyHash
               // The key hash is applied on insertion, or when the value read from the next slot
               // differs from keyHash, so an unchanged node skips applyKeyHash.
               if (impl.inserting || impl.rememberedValue() != keyHash) {
                  applyKeyHash(keyHash, impl, keyHash, setKeyHash)
               }
               val setModifier = ComposeUiNode.SetModifier
               Updater<ComposeUiNode>(impl).set(materialized, setModifier)
               // The as LottieComposition cast throws while the result still holds no composition,
               // so third must already be loaded.
               val composition = (third as LottieCompositionResult).value as LottieComposition
               val animationState = second as LottieAnimationState
               // The progress provider is rebuilt only when changed reports a different
               // animationState; otherwise the remembered instance is reused across
               // recompositions.
               val changedState = impl.changed(animationState)
               var progress = impl.rememberedValue()
               if (changedState || progress === empty) {
                  progress = AnimationProgressProvider(animationState, 1)
                  impl.updateRememberedValue(progress)
               }
               com.bumptech.glide.d_2.e(composition, progress as Function0<*>, androidx.compose.foundation.layout.c_2.l(modifier, 360f),
                  false, false, false, false, null, false, null, null, null, false, false, null, null,
                  false, impl, 384, 0, 131064)
               val clipped = ra.c_2.b(androidx.compose.foundation.layout.c_2.l(modifier, 140f), N.g_2.a)
               val colors = first as CustomColors
               val circle = androidx.compose.foundation.a_2.c(clipped, Color.b(0.18f, colors.getOnPrimary_0d7_KjU()),
                  x0.S_2.a)
               // The second node is started while the outer one is still open, so it sits under
               // the outer node; its setters repeat those of the outer node with values derived
               // from circle.
               val innerMeasurePolicy = F.s_2.d(alignment, false)
               val innerKeyHash = impl.compoundKeyHash.hashCode()
               val innerLocalMap = impl.currentCompositionLocalMap
               val innerMaterialized = impl.materializeModifier(circle)
               impl.startNode()
               if (impl.inserting) {
                  impl.createNode(factory)
               } else {
                  impl.useNode()
               }
               Updater<ComposeUiNode>(impl).set(innerMeasurePolicy, setMeasurePolicy)
               Updater<ComposeUiNode>(impl).set(innerLocalMap, setLocalMap)
               if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                  applyKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
               }
               Updater<ComposeUiNode>(impl).set(innerMaterialized, setModifier)
               // Outlined.CheckCircle vector, built once and cached
               var checkIcon = nn.a_2.i
               // nn.a_2.i is a static slot shared by every instance and branch: the first call
               // that finds it null builds the vector and stores it, and every later call takes
               // the stored one.
               if (checkIcon == null) {
                  val builder = D0.e_2("Outlined.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                  val fillColor = Color.b
                  val fill = Y_2(fillColor)
                  val path = D0.g_2()
                  path.i(12.0f, 2.0f)
                  path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                  path.m(4.48f, 10.0f, 10.0f, 10.0f)
                  path.m(10.0f, -4.48f, 10.0f, -10.0f)
                  path.l(17.52f, 2.0f, 12.0f, 2.0f)
                  path.b()
                  path.i(12.0f, 20.0f)
                  path.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                  path.m(3.59f, -8.0f, 8.0f, -8.0f)
                  path.m(8.0f, 3.59f, 8.0f, 8.0f)
                  path.m(-3.59f, 8.0f, -8.0f, 8.0f)
                  path.b()
                  path.i(16.59f, 7.58f)
                  path.g(10.0f, 14.17f)
                  path.h(-2.59f, -2.58f)
                  path.g(6.0f, 13.0f)
                  path.h(4.0f, 4.0f)
                  path.h(8.0f, -8.0f)
                  path.b()
                  D0.e_2.a(builder, path.a, fill, 2)
                  checkIcon = builder.b()
                  nn.a_2.i = checkIcon
               }
               val iconTint = colors.getOnPrimary_0d7_KjU()
               Z.w0_2.b(checkIcon, null, androidx.compose.foundation.layout.c_2.l(modifier, 76f), iconTint, impl, 432,
                  0)
               impl.endNode()
               impl.endNode()
               // Built after both endNode calls, so the title and its text are outside both nodes.
               // The spacedStringResource result is wrapped in a one-element array as the argument
               // to u0.
               val title = j6.a_2.u0(2132018488, arrayOf<Any?>(spacedStringResource(modifier, 28f, impl, 2132017310, impl)), impl)
               val titleColor = colors.getOnPrimary_0d7_KjU()
               val style = TextStyle.a(CustomTypographyKt.getCustomTypography().getTitle_XL(), 0L, 0L, null, null, 0L,
                  3, 0L, null, null, 16744447)
               T1_2.b(title, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), titleColor, 0L, null, null,
                  null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
         else -> {
            // Handles branch 7 and any other value: first supplies colors, second the current
            // UsageReason, which may be null, and third the selection callback.
            p1 as F.D_2
            val composer = p2 as Composer
            val changed = p3 as Int
            val skip = (changed and 0x11) != 16
            val executeFlag = changed and 1
            val impl = composer as Composer
            if (impl.shouldExecute(skip, executeFlag)) {
               ScreenTitle(j6.a_2.v0(impl, 2132018513), null, impl, 0)
               val subtitle = spacedStringResource(modifier, 10f, impl, 2132018512, impl)
               val textColor = (first as CustomColors).getOnPrimary_0d7_KjU()
               val style = TextStyle.a(CustomTypographyKt.getCustomTypography().getBody_L(), 0L, 0L, null, null, 0L, 3,
                  0L, null, null, 16744447)
               T1_2.b(subtitle,
                  androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c(modifier,
                  1.0f), 8f, 0.0f, 2), textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                  false, 0, 0, null, style, impl, 48, 0, 65528)
               val privacyTitle = spacedStringResource(modifier, 28f, impl, 2132018511, impl)
               val privacyDescription = j6.a_2.v0(impl, 2132018510)
               val morePrivacy = UsageReason.MORE_PRIVACY
               // A null selection leaves all three cards unselected; since the three reasons
               // differ, at most one card gets true.
               val selected = second as UsageReason?
               val isMorePrivacy = selected == morePrivacy
               val onReasonSelected = third as (UsageReason) -> Unit
               // All three handlers are keyed on the same callback through changed, so they are
               // rebuilt together when a different onReasonSelected is passed; each closes over it
               // and one fixed reason.
               val changedPrivacy = impl.changed(onReasonSelected)
               var onPrivacy = impl.rememberedValue()
               if (changedPrivacy || onPrivacy === empty) {
                  onPrivacy = { onReasonSelected(UsageReason.MORE_PRIVACY) }
                  impl.updateRememberedValue(onPrivacy)
               }
               ReasonOptionCard(privacyTitle, privacyDescription, isMorePrivacy, onPrivacy as Function0<*>, impl, 0)
               // spacing 12f is shared by the kids and borrow titles, while the privacy title
               // above uses 28f.
               val spacing = 12f
               val kidsTitle = spacedStringResource(modifier, spacing, impl, 2132018509, impl)
               val kidsDescription = j6.a_2.v0(impl, 2132018508)
               val isShareWithKids = selected == UsageReason.SHARE_WITH_KIDS
               val changedKids = impl.changed(onReasonSelected)
               var onKids = impl.rememberedValue()
               if (changedKids || onKids === empty) {
                  onKids = { onReasonSelected(UsageReason.SHARE_WITH_KIDS) }
                  impl.updateRememberedValue(onKids)
               }
               ReasonOptionCard(kidsTitle, kidsDescription, isShareWithKids, onKids as Function0<*>, impl, 0)
               val borrowTitle = spacedStringResource(modifier, spacing, impl, 2132018507, impl)
               val borrowDescription = j6.a_2.v0(impl, 2132018506)
               val isPeopleBorrow = selected == UsageReason.PEOPLE_BORROW
               val changedBorrow = impl.changed(onReasonSelected)
               var onBorrow = impl.rememberedValue()
               if (changedBorrow || onBorrow === empty) {
                  onBorrow = { onReasonSelected(UsageReason.PEOPLE_BORROW) }
                  impl.updateRememberedValue(onBorrow)
               }
               ReasonOptionCard(borrowTitle, borrowDescription, isPeopleBorrow, onBorrow as Function0<*>, impl, 0)
            } else {
               impl.skipToGroupEnd()
            }
            Unit
         }
      }
   }
}
