@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.conversation2

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.model.KeyPath
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materializeModifier
import androidx.compose.runtime.CompositionLocalMap
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.FillElement
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.data.model.ToolItem
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import com.jallania.applockpro.features.themes.data.model.Category
import com.skydoves.balloon.Balloon
import forms.FormMessageContainer
import intro.IntroLambda
import intro.IntroPage
import lockactivity.SetLockStepCoroutine
import lockfragment.SetLockFragmentStepCoroutine
import themes.CategoryViews
import tools.ToolItemViews
import tr.com.sytavex.common.compose.components.text.AppTextKt
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.components.text.RichTextKt
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.CustomTypographyKt
import tr.com.sytavex.common.compose.theme.ThemeKt
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Two-argument function whose body is selected by [kind]; [primary] and [secondary] are the captured values.
 */
class SwitchLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for every kind except 4 and 8, which return the callee's result. A captured
     * value or argument of the wrong type throws ClassCastException, so callers must supply values
     * in the order each branch casts them.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = Modifier
        val primary = this.primary
        val secondary = this.secondary
        when (kind) {
            0 -> {
                // A form field changed
                val field = p0 as DisplayedField
                val formId = p1 as String
                val conversationId = primary as String?
                if (conversationId != null) {
                    val viewModel = (secondary as ConversationScreenHost).viewModel as ConversationViewModel
                    rm.E_2.K(
                        androidx.lifecycle.d0_2.i(viewModel), null, null,
                        FormFieldChangedJob(viewModel, field, conversationId, formId, null), 3
                    )
                }
            }
            1 -> {
                // A form was submitted
                val fields = p0 as List<*>
                val formMessageContainer = p1 as FormMessageContainer
                val conversationId = primary as String?
                if (conversationId != null) {
                    val response = SendFormResponse(fields, formMessageContainer, conversationId)
                    (secondary as ConversationViewModel).dispatch(response)
                }
            }
            2 -> {
                val first = p0 as Boolean
                val secondVal = p1 as Int
                val activity = primary as SetLockActivity
                val scope = androidx.lifecycle.d0_2.g(activity)
                val state = secondary as androidx.lifecycle.i0_2
                rm.E_2.K(scope, null, null, SetLockStepCoroutine(state, secondVal, activity, first, null), 3)
            }
            3 -> {
                val first = p0 as Boolean
                val secondVal = p1 as Int
                val fragment = primary as SetLockFragment
                val scope = androidx.lifecycle.d0_2.g(fragment)
                val state = secondary as androidx.lifecycle.i0_2
                // Argument order differs from kind 2. The fragment job takes the flag before the
                // fragment, while SetLockStepCoroutine takes the activity before the flag.
                rm.E_2.K(scope, null, null, SetLockFragmentStepCoroutine(state, secondVal, first, fragment, null), 3)
            }
            4 -> {
                val ctx = p0 as Context
                val flow = p1 as um.k_2
                // size must be captured non-null, or this throws NullPointerException. A null
                // padding only means no padding.
                val size: Int = (primary as Int?)!!
                val padding = secondary as Int?
                // Padding is given in dp and converted to pixels
                val paddingPx = ((padding ?: 0) * ctx.resources.displayMetrics.density).toInt()
                // Example of the conversion above: padding 8 at density 2.75 gives 22 px, while
                // padding 5 gives 13.75, truncated to 13.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.O_2(
                    ctx, flow, size, paddingPx
                )
            }
            5 -> {
                val ds = p0 as w0.a_2
                val packed = ds.a
                val width = Ji.c_2.g(w0.a_2.d(packed).toInt())
                val height = Ji.c_2.g(w0.a_2.e(packed).toInt())
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
                val part = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
                // part.j gets the position before the click is handled, whether or not onClick is
                // set.
                part.j = position
                val onClick = secondary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    val clickPacked = ds.a
                    val clickWidth = Ji.c_2.g(w0.a_2.d(clickPacked).toInt())
                    val clickHeight = Ji.c_2.g(w0.a_2.e(clickPacked).toInt())
                    part.c(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(clickWidth, clickHeight))
                }
            }
            6 -> {
                val ds = p0 as w0.a_2
                val onClick = primary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    val packed = ds.a
                    // The offset is truncated to whole pixels and then divided by the system
                    // display density, not the context's density. For example, 330 px at density
                    // 2.75 gives 120.0.
                    val x = w0.a_2.d(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = w0.a_2.e(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    val controller = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2
                    val clickUrl = controller.b.b
                    // Without clickUrl nothing happens at all, and even the tracking URLs are kept
                    // unsent.
                    if (clickUrl != null) {
                        val tracker = controller.f
                        val trackingUrls = tracker.d as List<*>?
                        if (trackingUrls != null) {
                            val macros = (tracker.g as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2).c()
                            val events = tracker.c as com.moloco.sdk.internal.services.events.c_2
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.G_2.h(
                                tracker.h as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.L0_2,
                                trackingUrls, macros, events, clickPosition
                            )
                            // Click tracking is sent only once
                            tracker.d = null
                        }
                        controller.c.a(clickUrl)
                        val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.ClickThrough
                        val job = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(controller, event, null)
                        rm.E_2.K(controller.d, null, null, job, 3)
                    }
                }
            }
            7 -> {
                val ds = p0 as w0.a_2
                val onClick = primary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    val packed = ds.a
                    val x = w0.a_2.d(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val y = w0.a_2.e(packed).toInt() / Resources.getSystem().displayMetrics.density
                    val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2)
                        .e(true, clickPosition)
                }
            }
            8 -> {
                val v = p0 as View
                val event = p1 as MotionEvent
                // The result of Balloon.e is passed straight back to the caller of this touch
                // handler.
                return Balloon.e(primary as View, secondary as Balloon, v, event)
            }
            9 -> {
                val index = p0 as Int
                val rememberManager = primary as kc.b_2
                // A d0.j_2 goes only to rememberManager.i and leaves the slot writer untouched.
                // Values that are not j_2, t0_2 or l0_2 are ignored.
                if (p1 is d0.j_2) {
                    (rememberManager.i as f0.e_2).b(p1)
                } else {
                    val slotWriter = secondary as d0.B0_2
                    if (p1 is d0.t0_2) {
                        // A t0_2 whose a is an o_2 is skipped. It is neither written at index nor
                        // passed to rememberManager.f.
                        if (p1.a !is d0.o_2) {
                            d0.r_2.g(slotWriter, index, p1)
                            rememberManager.f(p1)
                        }
                    } else if (p1 is d0.l0_2) {
                        // For l0_2, p1.d() runs only after the slot at index has been written.
                        d0.r_2.g(slotWriter, index, p1)
                        p1.d()
                    }
                }
            }
            10 -> {
                // Intro page: animation or image, then title, subtitle and description
                val composer = p0 as Composer
                val changed = p1 as Int
                // When shouldExecute returns false, the whole body is replaced by composer.skipToGroupEnd(), and no node or
                // group below is opened.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val largeSpacing = 32f
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, largeSpacing, largeSpacing)
                    val centerHorizontally = q0.d_2.o
                    val columnPolicy = F.A_2.a(F.l.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each a0 here is closed by one composer.endNode(). This column closes at the
                    // very end of the branch, and the row opened below closes before the title.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val centerVertically = q0.d_2.l
                    val rowPolicy = F.m0.a(F.l.e, centerVertically, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(baseModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    // The animation box and the image go into the row. Title, subtitle and
                    // description are emitted after the row is closed, so they stack under it in
                    // the column.
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val page = primary as IntroPage
                    val animationRes = page.animationRes
                    val materialTheme = Z.y0_2.a
                    if (animationRes != null) {
                        // In this branch each W or X call is matched by exactly one
                        // composer.endReplaceGroup(). Both arms of every if open a group, so the single
                        // close after the if stays balanced.
                        composer.startReplaceGroup(-1693668400)
                        val boxModifier = ra.c_2.b(baseModifier, N.g_2.b(16))
                        val boxPolicy = F.s_2.d(q0.d_2.f, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materializeModifier(boxModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                        val compositionResult = h4.h_2.N(LottieCompositionSpec.RawRes(animationRes), composer, 0)
                        val progress = cn.l.q(compositionResult.getValue() as LottieComposition?, Int.MAX_VALUE, composer, 958)
                        val tint = ThemeKt.getCustomColors(materialTheme, composer, 0).getOnPrimaryContainer_0d7_KjU()
                        val colorFilterProperty: ColorFilter = LottieProperty.COLOR_FILTER
                        // The animation is tinted with the theme colour on every layer
                        val tintFilter = PorterDuffColorFilter(x0.S_2.K(tint), PorterDuff.Mode.SRC_IN)
                        val keyPath = arrayOf("**")
                        composer.startReplaceableGroup(-1788530187)
                        composer.startReplaceableGroup(1613443961)
                        val keyPathChanged = composer.changed(keyPath)
                        var cachedKeyPath = composer.rememberedValue()
                        val empty = Composer.Empty
                        // The key path is rebuilt only when keyPathChanged is true or nothing was
                        // stored yet (the empty marker). Otherwise the stored instance is reused.
                        if (keyPathChanged || cachedKeyPath === empty) {
                            cachedKeyPath = KeyPath(*keyPath)
                            composer.updateRememberedValue(cachedKeyPath)
                        }
                        val lottieKeyPath = cachedKeyPath as KeyPath
                        composer.endReplaceGroup()
                        composer.startReplaceableGroup(1613444012)
                        // The `or` is not short-circuiting, so composer.f runs for both
                        // lottieKeyPath and tintFilter on every pass, even when the first check
                        // already reports a change.
                        val propertyChanged = composer.changed(lottieKeyPath) or composer.changed(tintFilter)
                        var cachedProperty = composer.rememberedValue()
                        if (propertyChanged || cachedProperty === empty) {
                            cachedProperty = LottieDynamicProperty(colorFilterProperty, lottieKeyPath, tintFilter)
                            composer.updateRememberedValue(cachedProperty)
                        }
                        val properties = arrayOf(cachedProperty as LottieDynamicProperty<*>)
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        composer.startReplaceableGroup(-395574495)
                        // properties is a new array on every pass, so its contentHashCode decides
                        // whether the stored LottieDynamicProperties can be reused, not the array instance.
                        val propertiesHash = properties.contentHashCode()
                        composer.startReplaceableGroup(34468001)
                        val propertiesChanged = composer.changed(propertiesHash)
                        var cachedProperties = composer.rememberedValue()
                        if (propertiesChanged || cachedProperties === empty) {
                            cachedProperties = LottieDynamicProperties(properties.toList())
                            composer.updateRememberedValue(cachedProperties)
                        }
                        val dynamicProperties = cachedProperties as LottieDynamicProperties
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        val animationModifier = androidx.compose.foundation.layout.c_2.l(baseModifier, 128f)
                        val composition = compositionResult.getValue() as LottieComposition?
                        val progressChanged = composer.changed(progress)
                        var cachedProgress = composer.rememberedValue()
                        // The progress lambda is kept across passes and rebuilt only when progress
                        // changes, so the same instance is handed on while progress stays the
                        // same.
                        if (progressChanged || cachedProgress === empty) {
                            cachedProgress = IntroLambda(progress, 0)
                            composer.updateRememberedValue(cachedProgress)
                        }
                        com.bumptech.glide.d_2.e(
                            composition, cachedProgress as () -> Any?, animationModifier, false, false, false, false, null,
                            false, dynamicProperties, null, null, false, false, null, null, false, composer, 1073742208, 0,
                            130552
                        )
                        // Closes the box opened for the animation; the W group around it is closed
                        // after the if.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(-1696991414)
                    }
                    composer.endReplaceGroup()
                    val imageRes = page.imageRes
                    if (imageRes != null) {
                        composer.startReplaceGroup(-1692240199)
                        r5.b_2.b(
                            fm.a_2.z(imageRes, composer, 0), null,
                            androidx.compose.foundation.layout.c_2.l(baseModifier, largeSpacing), null, null, 0.0f, null,
                            composer, 432, 120
                        )
                    } else {
                        composer.startReplaceGroup(-1696991414)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val colors = secondary as CustomColors
                    if (page.title == null) {
                        composer.startReplaceGroup(1544630030)
                    } else {
                        composer.startReplaceGroup(1544630031)
                        F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 12f))
                        val titleStyle = a1.Q_2.a(
                            ThemeKt.getCustomTypography(materialTheme, composer, 0).getTitle_L(), 0L, 0L, null, null, 0L, 3,
                            0L, null, null, 16744447
                        )
                        val titleColor = colors.getOnPrimaryContainer_0d7_KjU()
                        val titleLineHeight = j6.a_2.i0(24)
                        RichTextKt.RichText_KjN2QVM(
                            page.title, null, titleColor, 0L, false, false, false, false, titleLineHeight, 0L, titleStyle,
                            null, null, composer, 100663296, 0, 6906
                        )
                    }
                    composer.endReplaceGroup()
                    if (page.subtitle == null) {
                        composer.startReplaceGroup(1545037370)
                    } else {
                        composer.startReplaceGroup(1545037371)
                        F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 5f))
                        val subtitleStyle = a1.Q_2.a(
                            a1.Q_2.a(
                                ThemeKt.getCustomTypography(materialTheme, composer, 0).getLabel_L(), 0L,
                                j6.a_2.i0(14), null, null, 0L, 0, 0L, null, null, 16777213
                            ), 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447
                        )
                        val subtitleColor = colors.getOnPrimaryContainer_0d7_KjU()
                        RichTextKt.RichText_KjN2QVM(
                            page.subtitle, null, subtitleColor, 0L, false, false, false, false, 0L, 0L, subtitleStyle,
                            null, null, composer, 0, 0, 7162
                        )
                    }
                    composer.endReplaceGroup()
                    val description = page.description
                    // Unlike title and subtitle, each arm here closes its own group inside the if
                    // instead of sharing one close after it.
                    if (description == null) {
                        composer.startReplaceGroup(1545435286)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1545435287)
                        F.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(baseModifier, 5f))
                        val descriptionStyle = a1.Q_2.a(
                            (composer.consume(Z.d2_2.a) as Z.c2_2).l_2, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447
                        )
                        RichTextKt.RichText_KjN2QVM(
                            description, null, colors.getOnSurfaceVariant_0d7_KjU(), 0L, false, false, false, false,
                            0L, 0L, descriptionStyle, null, null, composer, 0, 0, 7162
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                // Theme category card: cover, name and theme count
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = F.s_2.d(q0.d_2.b, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(fillMaxSize)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    val coverSize = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 96f
                    )
                    val spacing = 16f
                    val coverModifier = ra.c_2.b(coverSize, N.g_2.d(spacing, spacing, 0.0f, 0.0f, 12))
                    // This kind expects a Category in primary and CustomColors in secondary.
                    val category = primary as Category
                    CategoryViews.CategoryCover(category, coverModifier, composer, 0)
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.c(boxScope.b(baseModifier, q0.d_2.h), 1.0f), spacing, 8f
                    )
                    val centerVertically = q0.d_2.l
                    val rowPolicy = F.m0.a(F.l.g, centerVertically, composer, 54)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val categoryName = category.category_name
                    // A null category name shows as empty text; the title itself is still emitted.
                    val name = categoryName ?: ""
                    val colors = secondary as CustomColors
                    AppTextKt.AppText_pObKwrQ(
                        null, name, AppTextType.TITLE_S, colors.getOnSecondary_0d7_KjU(), null, null, 1, 0, 0, false,
                        null, 0L, composer, 1573248, 0, 4017
                    )
                    // For example, 3 themes gives "3 " followed by the string resource text. An
                    // empty list still shows "0 " and the same text.
                    val themeCount = category.themes.size.toString() + " " + j6.a_2.v0(composer, 2132019005)
                    val fontSize = j6.a_2.i0(12)
                    val lineHeight = j6.a_2.i0(16)
                    val fontFamily = sa.m_2.a(t4.q_2.b(2131296259, null, 0, 14))
                    val fontWeight = e1.I_2.k
                    val countStyle = a1.Q_2(0L, fontSize, fontWeight, fontFamily, 0L, null, 0, lineHeight, null, 16646105)
                    AppTextKt.AppText_pObKwrQ(
                        null, themeCount, AppTextType.LABEL_S, colors.getOutlineVariant40_0d7_KjU(), null, null, 1, 0,
                        0, false, countStyle, 0L, composer, 1573248, 0, 2993
                    )
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                // Tool list row: icon, title, optional subtitle, arrow and ad badge
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((3 and changed) != 2, changed and 1)) {
                    val rootModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val boxPolicy = F.s_2.d(q0.d_2.b, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(rootModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                    val rowWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val startPadding = 16f
                    val verticalPadding = 18f
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(
                        rowWidth, startPadding, verticalPadding, 0f, verticalPadding
                    )
                    val centerVertically = q0.d_2.l
                    val start = F.l.a
                    val rowPolicy = F.m0.a(start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    val rowScope = F.q0_2.a
                    val iconModifier = androidx.compose.foundation.layout.c_2.l(baseModifier, 42f)
                    val item = primary as ToolItem
                    ToolItemViews.ToolIcon(item, iconModifier, composer, 48)
                    val textColumnModifier = androidx.compose.foundation.layout.a_2.q(
                        rowScope.b(baseModifier, 1.0f, true), startPadding, 0.0f, 0.0f, 0.0f, 14
                    )
                    val columnPolicy = F.A_2.a(F.l.c, q0.d_2.n, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(textColumnModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val titleRowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val titleRowPolicy = F.m0.a(start, centerVertically, composer, 48)
                    val titleRowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materializeModifier(titleRowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleRowKeyHash) {
                        composer.updateRememberedValue(titleRowKeyHash); composer.apply(titleRowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowMaterialized, setModifier)
                    val title = item.title
                    val colors = secondary as CustomColors
                    val onSecondary = colors.getOnSecondary_0d7_KjU()
                    AppTextKt.AppText_pObKwrQ(
                        rowScope.b(baseModifier, 1.0f, true), title, AppTextType.TITLE_M, onSecondary, m1.k_2(5), null,
                        1, 0, 0, false, null, 0L, composer, 1573248, 0, 4000
                    )
                    if (item.isNewIcon) {
                        composer.startReplaceGroup(-1017948020)
                        F.e_2.b(composer, androidx.compose.foundation.layout.c_2.p(baseModifier, 8f))
                        ToolItemViews.NewBadge(null, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1021303150)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val subtitle = item.subtitle
                    // The subtitle line is left out when subtitle is null or isBlank returns
                    // true for it.
                    if (subtitle != null && !subtitle.isBlank()) {
                        composer.startReplaceGroup(-1818126993)
                        val subtitleText = item.subtitle.toString()
                        val onSurfaceVariant = colors.getOnSurfaceVariant_0d7_KjU()
                        AppTextKt.AppText_pObKwrQ(
                            androidx.compose.foundation.layout.a_2.q(
                                androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13
                            ), subtitleText, AppTextType.BODY_M, onSurfaceVariant, m1.k_2(5), null, 2, 0, 2, false, null,
                            0L, composer, 102236550, 0, 3744
                        )
                    } else {
                        composer.startReplaceGroup(-1821707090)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    val arrow = fm.a_2.z(2131231786, composer, 6)
                    val arrowModifier = androidx.compose.foundation.layout.a_2.q(baseModifier, 8f, 0.0f, 24f, 0.0f, 10)
                    val arrowTint = colors.getOnSurfaceVariant_0d7_KjU()
                    r5.b_2.b(arrow, null, arrowModifier, null, null, 0.0f, x0.m_2(arrowTint, 5), composer, 432, 56)
                    // Closes the row, so the ad badge below is a child of the outer box rather
                    // than of the row.
                    composer.endNode()
                    if (item.hasAd) {
                        composer.startReplaceGroup(1575904346)
                        ToolItemViews.AdBadge(boxScope.b(baseModifier, q0.d_2.d), composer, 0)
                    } else {
                        composer.startReplaceGroup(1571390932)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Selected password type with a drop-down icon
                val composer = p0 as Composer
                val changed = p1 as Int
                // Any kind outside 0 to 12 lands here, so an unexpected kind renders this row or
                // fails on the casts below.
                if (composer.shouldExecute((3 and changed) != 2, changed and 1)) {
                    val centerVertically = q0.d_2.l
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, 20f, 10f)
                    val rowPolicy = F.m0.a(F.l.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    // secondary is read here on each pass, not when the lambda was built.
                    val selectedOption = (secondary as MutableState<*>).value as PasswordTypeModel
                    val name = selectedOption.name
                    // In this branch the colours come from primary, while kinds 10 to 12 take them
                    // from secondary.
                    val colors = primary as CustomColors
                    Z.T1_2.b(
                        name, null, colors.getOnPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, CustomTypographyKt.getCustomTypography().getTitle_S(), composer, 0, 0, 65530
                    )
                    Z.w0_2.b(cn.d_2.r(), null, null, colors.getOnPrimary_0d7_KjU(), composer, 48, 4)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
