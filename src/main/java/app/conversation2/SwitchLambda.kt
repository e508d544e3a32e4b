/*
 * Routes one two-argument call to one of fourteen bodies chosen by the kind number, using the two
 * values captured at construction as extra inputs. Kinds 0 to 3 pass conversation form edits and
 * submissions and lock setup steps to a view model or a lifecycle coroutine. Kinds 4 to 9 hand
 * offsets, touch events, or an index and a value to other helpers. Kind 10 and above draw intro
 * pages, theme category cards, tool rows or the selected password type through the composables at
 * the end of the file. Every argument is cast according to the kind, so callers must pair each
 * kind with matching types or the call throws ClassCastException.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MotionEvent
import android.view.View
import com.jallania.applockpro.features.settings.data.model.PasswordTypeModel
import com.jallania.applockpro.features.settings.data.model.ToolItem
import com.jallania.applockpro.features.settings.databinding.SetLockPinBinding
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import com.jallania.applockpro.features.settings.presentation.fragment.SetLockFragment
import com.jallania.applockpro.features.themes.data.model.Category
import com.skydoves.balloon.Balloon
import app.permission.biometric.SetLockStepCoroutine
import app.ui.FormMessageContainer
import intro.IntroPage
import lockfragment.SetLockFragmentStepCoroutine
import themes.CategoryViews
import app.tools.ui.ToolRowContent
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * Two-argument function whose body is selected by [kind]; [primary] and [secondary] are the captured values.
 */
class SwitchLambda(val kind: Int, val primary: Any?, val secondary: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 4 and 8 return their helper's result. Every other kind falls through to the final
     * return Unit. A null reaching a non-null cast throws at that cast.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Both fields are read once into locals, so every branch casts the same captured values.
        val primary = this.primary
        val secondary = this.secondary
        when (kind) {
            0 -> {
                // A form field changed
                val field = p0 as DisplayedField
                val formId = p1 as String
                val conversationId = primary as String?
                if (conversationId != null) {
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, not when the screen host goes away.
                    val viewModel = (secondary as ConversationScreenHost).viewModel as ConversationViewModel
                    viewModel.viewModelScope.launch(
                        block = FormFieldChangedJob(viewModel, field, conversationId, formId, null)
                    )
                }
            }
            1 -> {
                // A form was submitted
                val fields = p0 as List<ClientResponseField>
                val formMessageContainer = p1 as FormMessageContainer
                val conversationId = primary as String?
                if (conversationId != null) {
                    // Unlike kind 0, the submission is handed to onEvent at once rather than
                    // launched in a coroutine. Here secondary is the view model itself, not its
                    // host.
                    val response = SendFormResponse(fields, formMessageContainer, conversationId)
                    (secondary as ConversationViewModel).onEvent(response)
                }
            }
            2 -> {
                val first = p0 as Boolean
                val secondVal = p1 as Int
                val activity = primary as SetLockActivity
                val scope = activity.lifecycleScope
                val state = secondary as SetLockPinBinding
                // The step runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed. The two arguments reach the coroutine in a different
                // order than they arrive here.
                scope.launch(block = SetLockStepCoroutine(state, secondVal, activity, first))
            }
            3 -> {
                val first = p0 as Boolean
                val secondVal = p1 as Int
                val fragment = primary as SetLockFragment
                val scope = fragment.lifecycleScope
                val state = secondary as SetLockPinBinding
                // This works the same as kind 2, but the step is tied to the fragment's
                // lifecycleScope and receives a trailing null argument.
                scope.launch(block = SetLockFragmentStepCoroutine(state, secondVal, first, fragment, null))
            }
            4 -> {
                val ctx = p0 as Context
                val flow = p1 as kotlinx.coroutines.flow.Flow<*>
                // The !! throws NullPointerException when no size was captured, while a null
                // padding falls back to zero on the next line.
                val size: Int = (primary as Int?)!!
                val padding = secondary as Int?
                // Padding is given in dp and converted to pixels
                val paddingPx = ((padding ?: 0) * ctx.resources.displayMetrics.density).toInt()
                // The caller receives whatever O_2 returns, with the pixel padding in place of the
                // dp value.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.O_2(
                    ctx, flow, size, paddingPx
                )
            }
            5 -> {
                val ds = p0 as Offset
                // Both offset coordinates are truncated to Int before they pass through Ji.c_2.g.
                val width = Ji.c_2.g(ds.x.toInt())
                val height = Ji.c_2.g(ds.y.toInt())
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
                val part = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
                // part.j is set on every tap before the onClick check, so it is updated even when
                // the caller supplies its own handler.
                part.j = position
                val onClick = secondary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    // The position is built again from the same offset instead of reusing the
                    // value just stored in part.j.
                    val clickWidth = Ji.c_2.g(ds.x.toInt())
                    val clickHeight = Ji.c_2.g(ds.y.toInt())
                    part.c(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(clickWidth, clickHeight))
                }
            }
            6 -> {
                val ds = p0 as Offset
                val onClick = primary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    // Dividing by the system density, not the app context's density, turns pixels
                    // into density-independent units. For example, a tap at x 300.6 on density 2.0
                    // truncates to 300 and yields 150.0.
                    val x = ds.x.toInt() / Resources.getSystem().displayMetrics.density
                    val y = ds.y.toInt() / Resources.getSystem().displayMetrics.density
                    val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    val controller = secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c_2
                    val clickUrl = controller.b.b
                    // Without a click URL the tap does nothing more: no tracking, no call on
                    // controller.c and no launched job.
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
                        // This line is reached whether or not tracking URLs remained. Later taps
                        // therefore still call controller.c.a and launch the ClickThrough job, but
                        // they skip tracking.
                        controller.c.a(clickUrl)
                        val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2.ClickThrough
                        val job = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2(controller, event, null)
                        controller.d.launch(block = job)
                    }
                }
            }
            7 -> {
                val ds = p0 as Offset
                val onClick = primary as (() -> Any?)?
                if (onClick != null) {
                    onClick()
                } else {
                    // This is the same pixel-to-density conversion as kind 6. Here the position
                    // and true go straight to h_2.e, with no URL check.
                    val x = ds.x.toInt() / Resources.getSystem().displayMetrics.density
                    val y = ds.y.toInt() / Resources.getSystem().displayMetrics.density
                    val clickPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(x, y)
                    (secondary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2)
                        .e(true, clickPosition)
                }
            }
            8 -> {
                val v = p0 as View
                val event = p1 as MotionEvent
                // The anchor view comes from primary and the balloon from secondary. The view and
                // event received by this call are passed after them.
                return com.skydoves.balloon.BalloonAnchorTouch.passTouchEventToAnchor(primary as View, secondary as Balloon, v, event)
            }
            9 -> {
                val index = p0 as Int
                val rememberManager = primary as kc.b_2
                // A ComposeNodeLifecycleCallback goes only to rememberManager.i and leaves the slot
                // writer untouched. Values that are not that, t0_2 or l0_2 are ignored.
                if (p1 is androidx.compose.runtime.ComposeNodeLifecycleCallback) {
                    (rememberManager.i as f0.e_2).b(p1)
                } else {
                    // The slot writer is cast only in this branch, so secondary may hold any type
                    // when p1 is a lifecycle callback.
                    val slotWriter = secondary as d0.B0_2
                    if (p1 is d0.t0_2) {
                        // A t0_2 whose a is an o_2 is skipped completely: neither d0.r_2.g nor
                        // rememberManager.f receives it.
                        if (p1.a !is d0.o_2) {
                            d0.r_2.g(slotWriter, index, p1)
                            rememberManager.f(p1)
                        }
                    } else if (p1 is d0.l0_2) {
                        // An l0_2 is not handed to rememberManager. Its own d is called after it
                        // is written at the index.
                        d0.r_2.g(slotWriter, index, p1)
                        p1.d()
                    }
                }
            }
            // Kinds 10 to 12 and the last kind are composable bodies. They call composable functions
            // (Text, Icon, Image, LottieAnimation), which Kotlin source calls only from a @Composable
            // context, so each body is written as @Composable source below and run with the
            // composer and $changed this lambda received.
            10 -> {
                // Intro page: animation or image, then title, subtitle and description
                val page = primary as IntroPage
                // The casts run before the content lambda is built. A kind paired with the wrong
                // types therefore fails here, outside the composable body.
                val colors = secondary as CustomColors
                val content: @Composable () -> Unit = { IntroPageContent(page, colors) }
                (content as (Composer, Int) -> Unit).invoke(p0 as Composer, p1 as Int)
            }
            11 -> {
                // Theme category card: cover, name and theme count
                // This kind expects a Category in primary and CustomColors in secondary.
                val category = primary as Category
                val colors = secondary as CustomColors
                val content: @Composable () -> Unit = { CategoryCardContent(category, colors) }
                (content as (Composer, Int) -> Unit).invoke(p0 as Composer, p1 as Int)
            }
            12 -> {
                // Tool list row: icon, title, optional subtitle, arrow and ad badge
                val item = primary as ToolItem
                val colors = secondary as CustomColors
                val content: @Composable () -> Unit = { ToolRowContent(item, colors) }
                (content as (Composer, Int) -> Unit).invoke(p0 as Composer, p1 as Int)
            }
            else -> {
                // Selected password type with a drop-down icon
                // Any kind outside 0 to 12 lands here, so an unexpected kind renders this row or
                // fails on the casts below.
                // In this branch the colours come from primary, while kinds 10 to 12 take them
                // from secondary; secondary is read on each pass, not when the lambda was built.
                val colors = primary as CustomColors
                // The cast keeps the state object, not its value, so the row reads value during
                // composition and reflects later selections.
                val selected = secondary as MutableState<*>
                val content: @Composable () -> Unit = { PasswordTypeRowContent(selected, colors) }
                (content as (Composer, Int) -> Unit).invoke(p0 as Composer, p1 as Int)
            }
        }
        // Every kind except 4 and 8 ends here. Those two return early with their helper's result.
        return Unit
    }
}

/**
 * Lays out one intro page in a padded, centred column and skips each piece whose page property is
 * null. A page with no properties set draws only the padding and an empty row.
 */
@Composable
private fun IntroPageContent(page: IntroPage, colors: CustomColors) {
    val largeSpacing = 32.dp
    // The animation box and the image go into the row. Title, subtitle and description are
    // emitted after the row, so they stack under it in the column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = largeSpacing, vertical = largeSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            val animationRes = page.animationRes
            if (animationRes != null) {
                // RoundedCornerShape with an Int argument takes a percentage, so each corner is 16
                // percent of the box's size.
                Box(modifier = Modifier.clip(RoundedCornerShape(16)), contentAlignment = Alignment.Center) {
                    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
                    // Int.MAX_VALUE iterations keep the animation looping indefinitely.
                    val progress = animateLottieCompositionAsState(compositionResult.value, iterations = Int.MAX_VALUE)
                    // The tint comes from the theme's customColors, not from the colors argument
                    // passed to this function.
                    val tint = MaterialTheme.customColors.onPrimaryContainer
                    // The animation is tinted with the theme colour on every layer
                    val tintFilter = PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
                    val dynamicProperties = rememberLottieDynamicProperties(
                        rememberLottieDynamicProperty(LottieProperty.COLOR_FILTER, tintFilter, "**"),
                    )
                    // Progress is passed as a lambda, so the animated value is read through it
                    // rather than at the point where the animation is composed.
                    LottieAnimation(
                        composition = compositionResult.value,
                        progress = { progress.value },
                        modifier = Modifier.size(128.dp),
                        dynamicProperties = dynamicProperties,
                    )
                }
            }
            val imageRes = page.imageRes
            if (imageRes != null) {
                // The image reuses largeSpacing, so it is 32 dp square, the same size as the
                // column's padding.
                Image(painterResource(imageRes), null, Modifier.size(largeSpacing))
            }
        }
        val title = page.title
        if (title != null) {
            // Each spacer is emitted only together with its text, so a missing title leaves no 12
            // dp gap above the subtitle.
            Spacer(Modifier.height(12.dp))
            RichText(
                fullText = title,
                color = colors.onPrimaryContainer,
                fontSize = 24.sp,
                style = MaterialTheme.customTypography.title_L.copy(textAlign = TextAlign.Center),
            )
        }
        val subtitle = page.subtitle
        if (subtitle != null) {
            Spacer(Modifier.height(5.dp))
            RichText(
                fullText = subtitle,
                color = colors.onPrimaryContainer,
                style = MaterialTheme.customTypography.label_L.copy(fontSize = 14.sp).copy(textAlign = TextAlign.Center),
            )
        }
        val description = page.description
        if (description != null) {
            Spacer(Modifier.height(5.dp))
            RichText(
                fullText = description,
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center),
            )
        }
    }
}

/**
 * Draws a category card. A 96 dp cover with rounded top corners sits at the top of the box, and
 * the name and theme-count row is overlaid on the box's bottom edge.
 */
@Composable
private fun CategoryCardContent(category: Category, colors: CustomColors) {
    val spacing = 16.dp
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        CategoryViews.CategoryCover(
            category,
            Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(topStart = spacing, topEnd = spacing)),
        )
        // SpaceBetween pushes the name to the start and the count to the end of the full-width
        // row.
        Row(
            modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(horizontal = spacing, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val categoryName = category.category_name
            // A null category name is shown as empty text instead of failing.
            val name = categoryName ?: ""
            AppText(text = name, type = AppTextType.TITLE_S, color = colors.onSecondary, maxLines = 1)
            // The count is the size of the theme list, a space, then a string resource. For
            // example, a category with 5 themes shows "5 " followed by that resource text.
            val themeCount = category.themes.size.toString() + " " + stringResource(2132019005)
            val countStyle = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(2131296259)),
                lineHeight = 16.sp,
            )
            // The explicit countStyle is passed together with the LABEL_S type, and both lines are
            // limited to one line each.
            AppText(
                text = themeCount, type = AppTextType.LABEL_S, color = colors.outlineVariant40, maxLines = 1,
                style = countStyle,
            )
        }
    }
}

/**
 * Shows the selected password type's name followed by a drop-down arrow, both tinted with
 * onPrimary and padded 20 dp horizontally and 10 dp vertically.
 */
@Composable
private fun PasswordTypeRowContent(selected: MutableState<*>, colors: CustomColors) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reading value here subscribes the row to the state, so it recomposes when the selection
        // changes. A value that is not a PasswordTypeModel throws ClassCastException.
        val selectedOption = selected.value as PasswordTypeModel
        Text(selectedOption.name, color = colors.onPrimary, style = customTypography.title_S)
        Icon(Icons.Filled.ArrowDropDown, null, tint = colors.onPrimary)
    }
}
