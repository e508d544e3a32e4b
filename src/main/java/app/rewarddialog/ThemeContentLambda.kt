/*
 * Renders two screens as composable bodies behind one Function3, picking the body by the kind
 * field. Kind 0 lays out a card and passes it a kind 1 instance as content. That instance reads
 * the same model, content, state and callbacks to fill the card with a header row, texts, an
 * optional note and buttons. Any other kind reads the same seven fields as design screen
 * dependencies and puts DesignContent inside a box. Every body casts its fields on use, so the
 * field values must match the kind or a ClassCastException is thrown during composition.
 */
package app.rewarddialog

import F.A_2
import F.C_2
import F.l
import F.m0
import F.o0_2
import F.s_2
import F.y_2
import F.z_2
import H.F_2
import N0.S_2
import Z.K_2
import Z.N_2
import Z.V0_2
import Z.y0_2
import badge.CounterBadgeKt
import card.InfoCardState
import d0.h0_2
import design.DesignViewModel
import designscreen.DesignContentKt
import designscreen.DesignScrollConnection
import designstate.DesignUiState
import icons.ColorsContentLambda
import q0.k_2
import q0.q_2
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.compose.components.buttons.AppButtonKt
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.text.RichTextKt
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.ThemeKt
import z.G0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The fields are untyped and each body casts them differently. Kinds 0 and 1 read model as
 * CustomColors, state as InfoCardState and the last three as click callbacks. The third body reads
 * model as a DesignScrollConnection, content as a DesignViewModel and onOpen as a MutableState.
 * Any kind other than 0 or 1 runs that third body.
 */
class ThemeContentLambda(val model: Any?, val content: Any?, val state: Any?, val onSubmit: Any?, val onToggle: Any?, val onOpen: Any?, val kind: Int): Function3 {

/**
 * Kind is fixed to 1 here. The parameter order differs from the primary constructor, so each
 * argument is forwarded to the field of the same name, not by position. The kind 0 body calls this
 * to build the card's inner content.
 */
constructor(content: G0_2, state: InfoCardState, model: CustomColors, onSubmit: Function0<*>, onToggle: Function0<*>, onOpen: Function0<*>) : this(model, content, state, onSubmit, onToggle, onOpen, 1)

/**
 * p1 is cast to the receiver type of the chosen body and p3 carries the caller's change flags;
 * each body returns Unit.
 */
override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
return when(kind){
0 -> lambda(p1 as y_2, p2 as Composer, p3 as Int)
1 -> lambda(p1 as F.D_2, p2 as Composer, p3 as Int)
else -> lambda(p1 as F.h0_2, p2 as Composer, p3 as Int)
}
}

// Card placed at the bottom of the available space, limited to its maximum height
private fun lambda(p1: y_2, p2: Composer, p3: Int): Any {
        // The value is the start of every modifier chain built in this body.
        val base = q_2.b
        var changed = p3
        if ((6 and changed) == 0) {
            // When the caller left bits 1 and 2 (mask 6) clear, the body sets them itself: 4 if
            // composer.f(p1) is true, else 2. For example, p3 = 0 and a false result give changed
            // = 2.
            changed = changed or if ((p2 as Composer).f(p1)) 4 else 2
        }
        val composer = p2 as Composer
        // The body is skipped only when changed and 0x13 equals 18. For example, changed = 18
        // means p1 is unchanged and bit 16 is set, so skipToGroupEnd() skips instead.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // The receiver is cast again from y_2 to z_2 to read the height limit, so a receiver
            // without z_2 fails here.
            val maxHeight = (p1 as z_2).c()
            val alignment: k_2 = q0.d_2.f
            val alignedModifier: Modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.a.b(base, alignment), 1.0F)
            // The same 16f value is used below both as the horizontal padding and as the size
            // given to the card shape.
            val horizontalPadding = 16f
            val cardModifier: Modifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.o(alignedModifier, horizontalPadding, 0.0F, 2), 0.0F, maxHeight, 1)
            val shape: N.f_2 = N.g_2.b(horizontalPadding)
            val colors = model as CustomColors
            // The card container uses the primary container colour, with 0L and the mask 14 for
            // the remaining arguments.
            val cardColors: K_2 = V0_2.l(colors.getPrimaryContainer_0d7_KjU(), 0L, composer, 0, 14)
            val elevation: N_2 = V0_2.m(8f, 62)
            // The callbacks are renamed for the inner content: onToggle becomes the close click
            // and onOpen the secondary button click, while onSubmit is passed unchanged.
            val closeClick = onToggle as Function0<*>
            val secondaryClick = onOpen as Function0<*>
            // A new kind 1 instance is built on every run of this body. rememberComposableLambda
            // keeps one lambda for the key 2000595425 and updates it with that instance, so the
            // inner content always reads the current fields.
            V0_2.d(cardModifier, shape, cardColors, elevation, null,
                ComposableLambdaKt.rememberComposableLambda(2000595425, true, ThemeContentLambda(content as G0_2, state as InfoCardState, colors, onSubmit as Function0<*>, closeClick, secondaryClick), composer, 54),
                composer, 196608, 16)
        } else {
            composer.skipToGroupEnd()
        }
    return Unit
 }

// Scrollable content of the card
private fun lambda(p1: F.D_2, p2: Composer, p3: Int): Any {
        val base = q_2.b
        val composer = p2 as Composer
        // This body takes no flags from its receiver; it tests p3 directly with mask 0x11 against
        // 16, so F.D_2 never affects skipping.
        if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            // content must be the G0_2 that the kind 0 body passed to the secondary constructor.
            val scrollModifier: Modifier = r7.a_2.j(base, content as G0_2)
            val spacing = 24f
            val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.m(scrollModifier, spacing)
            val horizontalAlignment: q0.i_2 = q0.d_2.o
            // The policy, key hash, locals and modifier are computed before the node is emitted.
            // They are then written into it in a fixed order: measure policy, locals, hash,
            // modifier. The row and the note box repeat the same sequence with the same setter
            // constants.
            val columnPolicy: C_2 = A_2.a(l.c, horizontalAlignment, composer, 48)
            val columnHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val columnLocals: h0_2 = composer.getCurrentCompositionLocalMap()
            val columnMaterialized: Modifier = q0.a_2.d(composer, columnModifier)
            val constructor: P0.C_2 = P0.i_2.b
            // A node is created with the constructor only while inserting (S). Otherwise the
            // existing node is reused through useNode().
            composer.a0()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy: P0.h_2 = P0.i_2.f
            d0.x_2.w(composer, setMeasurePolicy, columnPolicy)
            val setLocals: P0.h_2 = P0.i_2.e
            d0.x_2.w(composer, setLocals, columnLocals)
            val setHash: P0.h_2 = P0.i_2.i
            // The hash is written only while inserting or when the remembered value differs. On a
            // recomposition with the same compoundKeyHash both tests are false and the write is
            // skipped.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                r0.a_2.w(columnHash, composer, columnHash, setHash)
            }
            val setModifier: P0.h_2 = P0.i_2.c
            d0.x_2.w(composer, setModifier, columnMaterialized)
            // The row holds either the close button or a 48f element, followed by the counter
            // badge. The first endNode() below closes it.
            val rowModifier: Modifier = androidx.compose.foundation.layout.c_2.c(base, 1.0F)
            val rowPolicy: o0_2 = m0.a(l.g, q0.d_2.l, composer, 54)
            val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val rowLocals: h0_2 = composer.getCurrentCompositionLocalMap()
            val rowMaterialized: Modifier = q0.a_2.d(composer, rowModifier)
            composer.a0()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.k0()
            }
            d0.x_2.w(composer, setMeasurePolicy, rowPolicy)
            d0.x_2.w(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                r0.a_2.w(rowHash, composer, rowHash, setHash)
            }
            d0.x_2.w(composer, setModifier, rowMaterialized)
            val cardState = state as InfoCardState
            val showClose = cardState.showClose
            val colors = model as CustomColors
            // Each branch opens its own group key and closes it with endReplaceGroup(). This keeps the two
            // branches' slots apart.
            if (showClose) {
                composer.startReplaceGroup(133876291)
                val closeIcon: ComposableLambda = ComposableLambdaKt.rememberComposableLambda(523668147, true, ColorsContentLambda(colors, 12), composer, 54)
                V0_2.h(onToggle as Function0<*>, null, false, null, null, closeIcon, composer, 196608, 30)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(134227056)
                F.e_2.b(composer, androidx.compose.foundation.layout.c_2.l(base, 48f))
                composer.endReplaceGroup()
            }
            // headerValue is turned into text with toString(), and the badge label is looked up by
            // the fixed id through the composer.
            val headerText = cardState.headerValue.toString()
            val headerLabel = j6.a_2.v0(composer, 2132019030)
            CounterBadgeKt.CounterBadge(headerText, null, ThemeContentSingletons.badgeIcon, headerLabel, null, null, false, false, null, null, null, null, false, composer, 3078,
                0, 16356)
            // After the row is closed, the image, texts and buttons that follow are children of
            // the column.
            composer.endNode()
            r5.b_2.b(fm.a_2.z(2131232245, composer, 6), null,
                androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.p(base, 165f), 155f), null, null, 0.0F, null, composer, 432, 120)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val title = cardState.title
            val titleText = title.text
            val titleColor = colors.getOnPrimaryContainer_0d7_KjU()
            val highlightColor = colors.getInfo_0d7_KjU()
            val typography = y0_2.a
            val titleStyle: TextStyle = TextStyle.a(ThemeKt.getCustomTypography(typography, composer, 0).getTitle_XL(), 0L, 0L, null, null, 0L, 3,
                0L, null, null, 16744447)
            RichTextKt.RichText_KjN2QVM(titleText, title.highlightText, titleColor, highlightColor, title.styleSpans, title.emphasized,
                false, false, 0L, 0L, titleStyle, null, null, composer, 0, 0, 7104)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            // Unlike the title, the description passes a null highlight text, 0L as highlight
            // colour and false for emphasis. Only the title and the note use the info colour for
            // highlights.
            val description = cardState.description
            val descriptionText = description.text
            val descriptionColor = colors.getOnSecondary_0d7_KjU()
            val bodyStyle: TextStyle = ThemeKt.getCustomTypography(typography, composer, 0).getBody_L()
            RichTextKt.RichText_KjN2QVM(descriptionText, null, descriptionColor, 0L, description.styleSpans, false, false, false, 0L,
                0L, bodyStyle, null, null, composer, 0, 0, 7146)
            val note = cardState.note
            if (note == null) {
                // The null branch still opens and closes an empty group under its own key, so this
                // position always holds a group whether or not a note exists.
                composer.startReplaceGroup(-10073410)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-10073409)
                F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
                // The note box modifier takes the info container colour and a shape built from
                // 20f, with the same builder used for the card's 16f shape; 16f is then applied on
                // top.
                val noteModifier: Modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(base,
                    colors.getInfoContainer_0d7_KjU(), N.g_2.b(20f)), 16f)
                val boxPolicy: S_2 = s_2.d(q0.d_2.b, false)
                val boxHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val boxLocals: h0_2 = composer.getCurrentCompositionLocalMap()
                val boxMaterialized: Modifier = q0.a_2.d(composer, noteModifier)
                composer.a0()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.k0()
                }
                d0.x_2.w(composer, setMeasurePolicy, boxPolicy)
                d0.x_2.w(composer, setLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    r0.a_2.w(boxHash, composer, boxHash, setHash)
                }
                d0.x_2.w(composer, setModifier, boxMaterialized)
                val noteColor = colors.getOnSecondary_0d7_KjU()
                val noteHighlightColor = colors.getInfo_0d7_KjU()
                val noteStyle: TextStyle = ThemeKt.getCustomTypography(typography, composer, 0).getTitle_M()
                RichTextKt.RichText_KjN2QVM(note.text, note.highlightText, noteColor, noteHighlightColor, note.styleSpans, false,
                    false, false, 0L, 0L, noteStyle, null, null, composer, 0, 0, 7136)
                // The box node is ended before its replace group so that the node nests inside the
                // group.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // A blank secondary button text hides the button
            var secondaryText: String? = cardState.secondaryButtonText
            // Null text and text for which O0 returns true both end as null, so the single null
            // check below decides whether the button is emitted.
            if (secondaryText == null || lm.o_2.O0(secondaryText)) {
                secondaryText = null
            }
            if (secondaryText == null) {
                composer.startReplaceGroup(-9110364)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-9110363)
                F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
                val type = AppButtonType.PRIMARY
                // This button sets its own container and content colours and calls onOpen. The
                // primary button below passes null for both colours and calls onSubmit.
                val containerColor = x0.S_2.e(4281348154L)
                val contentColor = Color.f
                val containerColorValue = Color(containerColor)
                val contentColorValue = Color(contentColor)
                val textAlign = Dp(8)
                AppButtonKt.AppButton_0wnuhXw(secondaryText, null, type, null, null, null, containerColorValue, contentColorValue, null, onOpen as Function0<*>,
                    null, textAlign, false, null, false, false, 50, 0, composer, 14156160, 14155824, 62778)
                composer.endReplaceGroup()
            }
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(base, spacing))
            val type = AppButtonType.PRIMARY
            val textAlign = Dp(8)
            // The primary button is emitted in every case, with primaryButtonText as its text.
            AppButtonKt.AppButton_0wnuhXw(cardState.primaryButtonText, null, type, null, null, null, null, null, null,
                onSubmit as Function0<*>, null, textAlign, false, null, false, false, 50, 0, composer, 384, 14155824, 62970)
            // This closes the column node. Every startNode() above must be matched by a endNode() before
            // this point.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    return Unit
 }

// Design screen content inside the scaffold padding
private fun lambda(p1: F.h0_2, p2: Composer, p3: Int): Any {
        // The flags are derived from p1 the same way as in the first body.
        var changed = p3
        if ((changed and 6) == 0) {
            changed = changed or if ((p2 as Composer).f(p1)) 4 else 2
        }
        val composer = p2 as Composer
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            // model must be a DesignScrollConnection; it is attached to the box modifier so that
            // nested scroll events from the content reach it.
            val modifier: Modifier = androidx.compose.ui.input.nestedscroll.a_2.a(androidx.compose.foundation.layout.c_2.c,
                model as DesignScrollConnection, null)
            val boxPolicy: S_2 = s_2.d(q0.d_2.b, false)
            val boxHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val boxLocals: h0_2 = composer.getCurrentCompositionLocalMap()
            val boxMaterialized: Modifier = q0.a_2.d(composer, modifier)
            val constructor: P0.C_2 = P0.i_2.b
            composer.a0()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.k0()
            }
            d0.x_2.w(composer, P0.i_2.f, boxPolicy)
            d0.x_2.w(composer, P0.i_2.e, boxLocals)
            val setHash: P0.h_2 = P0.i_2.i
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                r0.a_2.w(boxHash, composer, boxHash, setHash)
            }
            d0.x_2.w(composer, P0.i_2.c, boxMaterialized)
            // Reading the MutableState value inside this body makes the body recompose when that
            // state changes. The value must be a DesignUiState.
            val value = (onOpen as MutableState<*>).getValue() as DesignUiState
            val viewModel = content as DesignViewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            // On first composition the remembered slot holds d0.l.a, so a reference to
            // viewModel::onEvent is created and stored. Later runs reuse it unless changedInstance
            // reports a different view model, so DesignContent receives the same function object
            // across recompositions.
            var onEvent: Any? = composer.rememberedValue()
            if (viewModelChanged || onEvent === d0.l.a) {
                onEvent = viewModel::onEvent
                composer.updateRememberedValue(onEvent)
            }
            val onEventCallback = onEvent as Function1<*, *>
            val manager = onSubmit as SettingsDataManager
            val listState = onToggle as F_2
            // (changed shl 12) and 0xe000 moves p1's flag bits to the slot of the fifth argument,
            // where p1 is passed. For example, changed = 4 gives 0x4000 and changed = 2 gives
            // 0x2000.
            DesignContentKt.DesignContent(value, onEventCallback, state as dc.g_2, manager, p1, listState, null, composer, (changed shl 12) and 0xe000)
            // The box node is ended only after DesignContent, so everything DesignContent emits
            // sits inside the box.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    return Unit
 }

}
