/*
 * Runs one of thirteen bodies, picked by kind, on the two captured values and the three call
 * arguments. Every branch returns Unit. Kinds 0, 1, 4, 5, 7 and 9 act directly on plain values:
 * they release a lock owner, forward a parsed source, set a typeface span, or pass the arguments
 * on to wm.b_2.a. The other kinds are composable bodies that receive a Composer in p2 and change
 * flags in p3. They either skip their group or emit UI, remembering callbacks in composer slots
 * and building layout nodes with the startNode/createNode-or-useNode/Updater/endNode sequence.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch3

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import F.A0_2
import F.s_2
import F.y0_2
import F.y_2
import F.z_2
import Fp.A_2
import kotlin.Unit
import Z.T1_2
import a1.H_2
import a1.Q_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import applist.AppLockItemUi
import carddata.InfoCard
import cardtext.InfoCardTexts
import cardui.InfoCardUi
import com.jallania.applockpro.features.apps.data.model.AppLockItemViewState
import e1.I_2
import e1.X
import e1.Y_2
import e1.w_2
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import apps.FeaturePromoModel
import screenshotstate.ScreenshotsUiState
import screenshotui.PermissionDialogUi
import screenshotui.ScreenshotsUi
import toolsstate.ToolsUiState
import toolsui.ToolsScreenUi
import applock.tools.ToolsViewModel
import tr.com.sytavex.common.compose.AppDimens
import tr.com.sytavex.common.compose.components.text.AppTextKt
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.CustomTypographyKt

/**
 * Three-argument lambda that runs one of several bodies, chosen by [kind],
 * on the two values it captured.
 */
class ComposeContentLambda(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The meaning of p1, p2 and p3 depends on kind, and every cast is unchecked, so a wrong
     * argument type fails with ClassCastException when that branch runs. Composable kinds ignore
     * p1 unless it is their scope, padding or inner field parameter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val baseModifier = Modifier
        // rememberedValue() returns this sentinel when a slot has never been written, so comparing
        // against it with === tells a first composition apart from a stored value.
        val empty: Any = Composer.Empty
        val unit = Unit
        val secondValue = second
        val firstValue = first
        return when (kind) {
            // Calls unlock on the first captured value and passes the second captured value as the
            // argument.
            0 -> {
                (firstValue as i_2).unlock(secondValue)
                unit
            }
            1 -> {
                // The updater from i_2.j writes a field on the first captured value. Here it
                // receives waiter.c, the same value that is then passed to unlock, so the field
                // already holds it when unlock runs.
                val updater = i_2.j as AtomicReferenceFieldUpdater<Any?, Any?>
                val waiter = secondValue as e_2
                val owner = waiter.c
                val mutex = firstValue as i_2
                updater.set(mutex, owner)
                mutex.unlock(waiter.c)
                unit
            }
            2 -> {
                val composer = p2 as Composer
                // The item modifier is built inside out: c_2.c with 1.0f on the base Modifier,
                // then a_2.o with 24f, 0.0f and 2.
                val itemModifier: Modifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 24f, 0.0f, 2)
                AppLockItemUi.AppLockItem(firstValue as AppLockItemViewState, secondValue as Function2<Any?, Any?, Any?>,
                    itemModifier, composer, 384)
                unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only the bits 0x11 are tested. For example, changed = 16 gives false and changed
                // = 17 gives true, and bit 1 travels on separately as forceFlag. When shouldExecute returns
                // false, Q is called instead of emitting the content.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val impl = composer as Composer
                // When shouldExecute is false, skipToGroupEnd() keeps the nodes and slots from the
                // previous composition, so nothing in this group changes.
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    // The modifier chain starts at c_2.c(…, 1.0f), then gets a_2.q with AppDimens'
                    // top spacing in its second float, and ends with a_2.o(…, 24f, 0.0f, 2).
                    val itemModifier: Modifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                            0.0f, AppDimens.INSTANCE.getTopSpacing_D9Ej5fM(), 0.0f, 0.0f, 13), 24f, 0.0f, 2)
                    val content = secondValue as Function2<Any?, Any?, Any?>
                    val contentChanged = impl.changed(content)
                    val promoModel = firstValue as FeaturePromoModel
                    // The non-short-circuit `or` makes both changed() calls run on every
                    // composition. Each call reads its own slot, so short-circuiting would shift
                    // every later slot.
                    val anyChanged = contentChanged or impl.changed(promoModel)
                    // Remembered values are positional: this read, the update below and the second
                    // pair at 119–123 must stay in this order, or each would read the other's
                    // slot.
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        // The primary action is recreated only when content or promoModel differs
                        // from the last composition, or on first composition. Otherwise the same
                        // Function0 instance is reused.
                        onClick = Fc.m_2(content, promoModel, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val primaryAction = onClick as Function0<Any?>
                    // The same two keys are checked again because the changed() calls for the
                    // first callback are already used up. Tag 1 here, against tag 0 above, makes
                    // Fc.m_2 build a different callback.
                    val anyChangedAgain = impl.changed(content) or impl.changed(promoModel)
                    var onDismiss = impl.rememberedValue()
                    if (anyChangedAgain || onDismiss === empty) {
                        onDismiss = Fc.m_2(content, promoModel, 1)
                        impl.updateRememberedValue(onDismiss)
                    }
                    android.support.v4.media.session.b_2.a(itemModifier, promoModel, primaryAction,
                        onDismiss as Function0<Any?>, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            4 -> {
                val uri = p1 as String
                val source = p2 as String
                val sourceType = p3 as op.i_2
                // A null result from Lo.p_2.o drops the call entirely. Nothing is reported, and
                // the uri and sourceType are ignored.
                val parsedSource: Lo.q_2? = Lo.p_2.o(source)
                if (parsedSource != null) {
                    (secondValue as A_2).b(uri, parsedSource, false, sourceType)
                }
                unit
            }
            5 -> {
                val uri = p1 as String
                val source = p2 as String
                val sourceType = p3 as op.i_2
                val parsedSource: Lo.q_2? = Lo.p_2.o(source)
                if (parsedSource != null) {
                    (secondValue as A_2).b(uri, parsedSource, false, sourceType)
                }
                unit
            }
            // p1 is the field content lambda that the caller passes in. It is drawn last, after
            // the placeholder, inside the same Box node.
            6 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1–2 (mask 6) carry innerTextField's change state. If both are 0 the caller
                // gave no info, so the lambda's identity is checked: 4 means changed and 2 means
                // same.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changedInstance(innerTextField)) 4 else 2)
                }
                // Example: changed = 16 with an unchanged lambda becomes 18, and 18 & 0x13 = 18,
                // so shouldCompose is false. A changed lambda gives 20, and 20 & 0x13 = 16, so it
                // composes.
                val shouldCompose = (changed and 0x13) != 18
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, changed and 1)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy: MeasurePolicy = s_2.d(q0.d_2.b, false)
                    val keyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    // The modifier is materialized against the current composition locals before
                    // the node is started, and it is applied after the measure policy and locals.
                    val boxModifier: Modifier = impl.materializeModifier(fillMaxSize)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // startNode must come before createNode or useNode. A new ComposeUiNode is
                    // created only while inserting; on recomposition the existing node is reused.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is stored in a slot and pushed to the node only when
                    // inserting or when it differs from the stored value, which avoids redundant
                    // node updates.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
                    // Placeholder text is drawn only while the field is empty.
                    if ((firstValue as String).length == 0) {
                        // The two branches open replace groups with different keys, so the
                        // placeholder's slots are discarded when the field becomes non-empty,
                        // rather than being matched against an empty group.
                        impl.startReplaceGroup(1496297818)
                        // The hint string is the second captured value. Its color and size come
                        // from x0.S_2.e and j6.a_2.i0(18).
                        val hintColor = x0.S_2.e(4288256409L)
                        val hintSize = j6.a_2.i0(18)
                        T1_2.b(secondValue as String, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, impl, 3456, 0, 131058)
                    } else {
                        impl.startReplaceGroup(1486183727)
                    }
                    impl.endReplaceGroup()
                    // Only bits 1–3 (0xe) are passed on, so the lambda gets its own parameter
                    // state without this body's force bit 0 or bit 4.
                    innerTextField.invoke(impl, changed and 0xe)
                    // endNode closes the node opened at 168, so the placeholder and inner field
                    // become its children.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            7 -> {
                val spanStyle = p1 as H_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily: w_2? = spanStyle.f
                val weight: I_2? = spanStyle.c
                // Missing style fields get defaults before resolution: I_2.j for weight, 0 for
                // style and 65535 for synthesis.
                val fontWeight = weight ?: I_2.j
                val style: e1.C_2? = spanStyle.d
                val fontStyle = if (style != null) style.a else 0
                val synthesis: e1.D_2? = spanStyle.e
                val fontSynthesis = if (synthesis != null) synthesis.a else 65535
                // The resolver is taken from the second captured value's c field. Its f field
                // resolves the font, and its k field is overwritten on the non-X path.
                val resolver = (secondValue as Lp.s_2).c as j1.c_2
                val resolved: Y_2 = (resolver.f as e1.x_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // An X result already carries its Typeface in b. Any other result is wrapped by
                // a9.b_2 together with the resolver's previous k, becomes the new k, and supplies
                // the Typeface through e.
                if (resolved !is X) {
                    val previous = resolver.k
                    val holder = a9.b_2(resolved, previous)
                    resolver.k = holder
                    typeface = holder.e as Typeface
                } else {
                    typeface = resolved.b as Typeface
                }
                val typefaceSpan = d1.b_2(typeface, 1)
                (firstValue as Spannable).setSpan(typefaceSpan, start, end, 33)
                unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The same skip rule as kind 3 applies. For example, changed = 16 skips and
                // changed = 1 composes.
                val shouldCompose = (changed and 0x11) != 16
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, changed and 1)) {
                    val base = Modifier
                    val dimens = AppDimens.INSTANCE
                    val startPadding = dimens.getHorizontalSpacing_D9Ej5fM()
                    val endPadding = dimens.getHorizontalSpacing_D9Ej5fM()
                    val topPadding = 16f
                    // a_2.p receives the horizontal spacing three times and 16f once. The same 16f
                    // later sets the gap above the entries list.
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.p(base, startPadding, topPadding,
                        endPadding, dimens.getHorizontalSpacing_D9Ej5fM())
                    // The column policy is built from F.l.c and q0.d_2.n. Title, amount and
                    // entries are emitted between startNode and endNode, so all three become the
                    // column's children.
                    val columnPolicy: F.C_2 = F.A_2.a(F.l.c, q0.d_2.n, impl, 0)
                    val keyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val columnModifier: Modifier = impl.materializeModifier(paddedModifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(columnModifier, ComposeUiNode.SetModifier)
                    val cardTypes = InfoCardTexts.types
                    // The context is read from LocalContext, and InfoCardTexts.title uses it to
                    // turn card.type into the title string.
                    val context = impl.consume(LocalContext) as Context
                    val card = firstValue as InfoCard
                    AppTextKt.AppText_pObKwrQ(null, InfoCardTexts.title(card.type, context), null,
                        (secondValue as CustomColors).getTertiary_0d7_KjU(), null, null, 0, 0, 0, false, InfoCardUi.titleStyle, 0L, impl,
                        0, 6, 3061)
                    // A 4f value goes into a_2.q's second float for the amount. The entries use
                    // topPadding in the same position.
                    val amountModifier: Modifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, 4f, 0.0f, 0.0f, 13)
                    InfoCardUi.InfoCardAmount(card.type, card.amount, amountModifier, impl, 384, 0)
                    val entriesModifier: Modifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    InfoCardUi.InfoCardEntries(card.entries, entriesModifier, impl, 48)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            9 -> {
                // Only p3 is used. p1 and p2 are ignored, and the captured function and value are
                // forwarded with the coroutine context.
                val coroutineContext = p3 as CoroutineContext
                wm.b_2.a(firstValue as Function1<Any?, Any?>, secondValue, coroutineContext)
                unit
            }
            10 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change-bit rule as kind 6, but equality of padding is checked with
                // changed() instead of instance identity.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(padding)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = 1 and changed
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    // Reading State.value during composition subscribes this scope, so a new
                    // ToolsUiState triggers recomposition of this body.
                    val state = (secondValue as State<*>).value as ToolsUiState
                    val viewModel = firstValue as ToolsViewModel
                    val instanceChanged = impl.changedInstance(viewModel)
                    var onEvent = impl.rememberedValue()
                    // The onEvent reference is rebuilt only when the view model instance changes.
                    // Otherwise the same function object is reused, so ToolsScreen sees a stable
                    // callback.
                    if (instanceChanged || onEvent === empty) {
                        onEvent = viewModel::onEvent
                        impl.updateRememberedValue(onEvent)
                    }
                    // Shifting by 6 moves padding's bits 1–3 into bits 7–9, the slot for
                    // ToolsScreen's third parameter. For example, 20 shl 6 = 1280, and 1280 &
                    // 0x380 = 256.
                    ToolsScreenUi.ToolsScreen(state, onEvent as Function1<Any?, Any?>, padding, impl, (changed shl 6) and 0x380)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            11 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = 1 and changed
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    val state = firstValue as ScreenshotsUiState
                    val screenshots: ArrayList<*> = state.screenshots()
                    // The count is taken from a second screenshots() call, not from the list
                    // above, so it reflects whatever that call returns.
                    val count = state.screenshots().size
                    val allSelected = state.isAllSelected()
                    val onSelect = secondValue as Function1<Any?, Any?>
                    // Both changed() calls always run because of the non-short-circuit `or`. The
                    // click callback is rebuilt when either onSelect or the state differs.
                    val anyChanged = impl.changed(onSelect) or impl.changed(state)
                    var onClick = impl.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        // The first argument 9 is passed to c_2 together with onSelect and the
                        // state.
                        onClick = tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment.c_2(9, onSelect, state)
                        impl.updateRememberedValue(onClick)
                    }
                    ScreenshotsUi.ScreenshotsHeader(screenshots, count, allSelected, onClick as Function0<Any?>, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldCompose = (changed and 0x11) != 16
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, changed and 1)) {
                    // The button gets the state's deleteEnabled flag and the second captured value
                    // as its Function0.
                    ScreenshotsUi.DeleteButton((firstValue as ScreenshotsUiState).deleteEnabled, secondValue as Function0<Any?>,
                        impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val scope = p1 as y_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same change-bit rule as kind 6, applied to the scope argument with changed().
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val forceFlag = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    val constraintsScope = scope as z_2
                    // Both sizes come from the scope. The height is c() * 0.55 and the width is
                    // two thirds of the height. For example, c() = 800 gives a height of 440, a
                    // width of about 293.3 and an offset of about 46.9 (0.16 × width).
                    val maxWidth = constraintsScope.d()
                    val imageHeight = constraintsScope.c() * 0.55f
                    val imageWidth = 0.6666667f * imageHeight
                    val painter: C0.b_2 = fm.a_2.z(2131232536, impl, 6)
                    val contentScale: N0.i_2 = N0.j_2.d
                    val imageAlignment: q0.k_2 = q0.d_2.j
                    val imageModifier: Modifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.b_2.a.b(baseModifier, imageAlignment), 0.16f * imageWidth, 0),
                        imageWidth, imageHeight)
                    // This slot has no keys, so the vq.b_2(18) block is created on first
                    // composition and reused for the lifetime of this group.
                    var layerBlock = impl.rememberedValue()
                    if (layerBlock === empty) {
                        layerBlock = vq.b_2(18)
                        impl.updateRememberedValue(layerBlock)
                    }
                    // The image is emitted before the column, outside its node, with the
                    // remembered block applied through a_2.a on the image modifier and 0.95f
                    // passed to r5.b_2.b.
                    r5.b_2.b(painter, null, androidx.compose.ui.graphics.a_2.a(imageModifier, layerBlock as Function1<Any?, Any?>),
                        null, contentScale, 0.95f, null, impl, 221232, 72)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val insetsHolders: WeakHashMap<*, *> = y0_2.v
                    // The column starts from c_2.c combined through A0_2.a with the k field of
                    // F.d_2.e(impl). It then gets 26f and 16f through a_2.n.
                    val insetsModifier: Modifier = A0_2.a(fillMaxSize, F.d_2.e(impl).k)
                    val largeSpacing = 16f
                    val columnPadding: Modifier = androidx.compose.foundation.layout.a_2.n(insetsModifier, 26f, largeSpacing)
                    val columnPolicy: F.C_2 = F.A_2.a(F.l.c, q0.d_2.n, impl, 0)
                    val keyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val localMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val columnModifier: Modifier = impl.materializeModifier(columnPadding)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // The column node stays open until 478. The top bar, spacers, title, divider,
                    // label box, button box and subtitle emitted before that are all its children,
                    // in this order.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(impl).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
                    PermissionDialogUi.PermissionTopBar(impl, 0)
                    F.e_2.b(impl, androidx.compose.foundation.layout.c_2.d(baseModifier, 48f))
                    // Title size scales with the available width, relative to a 411dp reference screen.
                    val titleSize = (impl.consume(LocalResources) as Resources).getInteger(2131427410) *
                        I4.f_2.r(maxWidth / 411, 0.78f, 1.0f)
                    // The title text comes from a string resource, and onPrimary gives its color.
                    val title = j6.a_2.v0(impl, 2132018504)
                    val colors = firstValue as CustomColors
                    val onPrimary = colors.getOnPrimary_0d7_KjU()
                    val displayLarge: Q_2 = CustomTypographyKt.getCustomTypography().getDisplay_L()
                    val fontSize = j6.a_2.n0(titleSize, 4294967296L)
                    // The line height is 1.18 times the computed title size. For example, a size
                    // of 30 gives 35.4.
                    val lineHeight = j6.a_2.n0(titleSize * 1.18f, 4294967296L)
                    val titleStyle: Q_2 = Q_2.a(displayLarge, 0L, fontSize, I_2.m, null, j6.a_2.h0(-0.5), 5, lineHeight, null,
                        null, 16613241)
                    T1_2.b(title, androidx.compose.foundation.layout.c_2.c(baseModifier, 0.64f), onPrimary, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl, 48, 0, 65528)
                    F.e_2.b(impl, androidx.compose.foundation.layout.c_2.d(baseModifier, 20f))
                    val dividerSize: Modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.p(baseModifier, 120f), 3f)
                    val dividerColor = colors.getOnPrimary_0d7_KjU()
                    val rectangleShape: x0.Q_2 = x0.S_2.a
                    s_2.a(androidx.compose.foundation.a_2.c(dividerSize, dividerColor, rectangleShape), impl, 0)
                    if (!(1.0f > 0.0)) {
                        G.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = I4.f_2.o(1.0f, Float.MAX_VALUE)
                    // This spacer takes the column's remaining height, pushing the label, button
                    // and subtitle to the bottom.
                    F.e_2.b(impl, LayoutWeightElement(weight, true))
                    // The label box draws onPrimary's background color at 0.2 alpha, clipped
                    // through ra.c_2.b with N.g_2.b(16f). It is then padded by 16f and 12f and
                    // centers its text.
                    val labelBackground: Modifier = androidx.compose.foundation.a_2.c(ra.c_2.b(
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), N.g_2.b(largeSpacing)),
                        x0.u_2.b(0.2f, colors.getOnBackground_0d7_KjU()), rectangleShape)
                    val smallSpacing = 12f
                    val labelPadding: Modifier = androidx.compose.foundation.layout.a_2.n(labelBackground, largeSpacing, smallSpacing)
                    val centerAlignment: q0.k_2 = q0.d_2.f
                    val labelPolicy: MeasurePolicy = s_2.d(centerAlignment, false)
                    val labelKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val labelLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val labelModifier: Modifier = impl.materializeModifier(labelPadding)
                    // This nested node reuses the column's node factory and setters but gets its
                    // own policy, locals and key hash. It closes at 445 before the next spacer.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(labelPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(labelLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != labelKeyHash) {
                        impl.updateRememberedValue(labelKeyHash); impl.apply(labelKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(labelModifier, setModifier)
                    T1_2.b(j6.a_2.v0(impl, 2132018497), null, colors.getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        Q_2.a(CustomTypographyKt.getCustomTypography().getLabel_S2(), 0L, 0L, null, null, 0L, 3,
                            0L, null, null, 16744447), impl, 0, 0, 65530)
                    impl.endNode()
                    F.e_2.b(impl, androidx.compose.foundation.layout.c_2.d(baseModifier, largeSpacing))
                    // The button is a full-width, 52f-high box filled with onPrimary. The second
                    // captured Function0 is passed into a_2.f, and the box's text is drawn in the
                    // primary color.
                    val buttonModifier: Modifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.c(ra.c_2.b(
                        androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 52f),
                        N.g_2.b(8f)), colors.getOnPrimary_0d7_KjU(), rectangleShape), false, null, null,
                        secondValue as Function0<Any?>, 7)
                    val buttonPolicy: MeasurePolicy = s_2.d(centerAlignment, false)
                    val buttonKeyHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                    val buttonLocalMap: CompositionLocalMap = impl.currentCompositionLocalMap
                    val buttonNodeModifier: Modifier = impl.materializeModifier(buttonModifier)
                    // The second nested box follows the same emit sequence and closes at 471, so
                    // it stays a sibling of the label box inside the column.
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(buttonPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(buttonLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != buttonKeyHash) {
                        impl.updateRememberedValue(buttonKeyHash); impl.apply(buttonKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(impl).set(buttonNodeModifier, setModifier)
                    T1_2.b(qm.a_2.f(j6.a_2.v0(impl, 2132017945)), null, colors.getPrimary_0d7_KjU(), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Q_2.a(CustomTypographyKt.getCustomTypography().getTitle_M(), 0L, 0L, null, null,
                            j6.a_2.h0(0.5), 3, 0L, null, null, 16744319), impl, 0, 0, 65530)
                    impl.endNode()
                    F.e_2.b(impl, androidx.compose.foundation.layout.c_2.d(baseModifier, smallSpacing))
                    val subtitle = j6.a_2.v0(impl, 2132018503)
                    val subtitleColor = x0.u_2.b(0.7f, colors.getOnPrimary_0d7_KjU())
                    val bodySmall: Q_2 = CustomTypographyKt.getCustomTypography().getBody_S()
                    // The subtitle uses onPrimary at 0.7 alpha with the body-small style, and it
                    // is the last child before the column closes.
                    T1_2.b(subtitle, androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), subtitleColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, impl, 48, 0, 65528)
                    // This endNode closes the column opened at 377. Every startNode in this branch
                    // has exactly one matching endNode.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
