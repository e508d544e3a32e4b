/*
 * Supplies composable content for dialogs and radio-button previews through one function class,
 * where the index fixed at construction picks the branch that runs on each invoke. Cases 1 to 5,
 * 10 and 11 pass the stored colors, composer and changed flags straight to other composable
 * functions and return their results. The other cases emit content inline and return Unit. Each
 * inline case uses the same skip test, so it either runs its body or calls skipToGroupEnd, never
 * both. Case 7 nests a second instance with index 6 as its content, so those two branch numbers
 * must stay in step.
 */
package app.welvevan

import F.A_2
import F.l
import F.m0
import P0.i_2
import Z.C1_2
import Z.w0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.util2.BaseEncoder
import tr.com.sytavex.common.compose.components.dialog.invokeAppDialogContent
import tr.com.sytavex.common.compose.components.dialog.invokeWebsiteBlockerDialogContentWithColors
import tr.com.sytavex.common.compose.components.radio.`ComposableSingletons$AppRadioButtonKt`
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.CustomColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.jallania.applockpro.R

// Composable content lambdas sharing one class; index selects which content is emitted.
public class DialogContentLambda(
    val colors: CustomColors,
    val index: Int
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        when (this.index) {
            0 -> {
                // The cast throws ClassCastException if the composer passed in is not a Composer; every
                // hand-written case below depends on it.
                val composerImpl = composer as Composer
                // shouldExecute is given whether the low two bits of changed differ from 2, plus
                // bit 0. For changed = 2 the first argument is false and the composer may skip the
                // body. For changed = 0 or 3 it is true and the body runs. The same test recurs in
                // every inline case.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    w0_2.b(
                        cm.a_2.u(),
                        null,
                        null,
                        this.colors.onSurfaceVariant,
                        composerImpl,
                        48,
                        4
                    )
                } else {
                    // Skipping keeps the group's earlier output in place rather than emitting
                    // nothing, so the composition stays aligned with the previous pass.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Cases 1 through 5 differ only in which preview function receives the stored
                // colors, and each returns that call's result unchanged.
                return `ComposableSingletons$AppRadioButtonKt`.previewRadioButtonOne(
                    this.colors,
                    composer,
                    changed
                )
            }

            2 -> {
                return `ComposableSingletons$AppRadioButtonKt`.previewRadioButtonTwo(
                    this.colors,
                    composer,
                    changed
                )
            }

            3 -> {
                return `ComposableSingletons$AppRadioButtonKt`.previewRadioButtonThree(
                    this.colors,
                    composer,
                    changed
                )
            }

            4 -> {
                return `ComposableSingletons$AppRadioButtonKt`.previewRadioButtonFour(
                    this.colors,
                    composer,
                    changed
                )
            }

            5 -> {
                return `ComposableSingletons$AppRadioButtonKt`.previewRadioButtonFive(
                    this.colors,
                    composer,
                    changed
                )
            }

            6 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The text comes from a string resource resolved through the composer and is
                    // shown in outlineVariant40. This branch is also the content that case 7
                    // nests.
                    AppText(
                        null,
                        BaseEncoder.stringResource(
                            composerImpl,
                            R.string.disclaimer_ad_or_subscription_requires_subscription
                        ),
                        null,
                        this.colors.outlineVariant40,
                        null,
                        null,
                        0,
                        0,
                        0,
                        false,
                        null,
                        0L,
                        composerImpl,
                        0,
                        0,
                        4085
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // C1_2.a gets the index-6 content as its only composable argument, and the
                    // other slots are null or zero. rememberComposableLambda stores that lambda
                    // under a fixed key, so recompositions reuse the remembered instance instead
                    // of a fresh one each pass.
                    C1_2.a(
                        null,
                        null,
                        0L,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(1974939328, true, DialogContentLambda(this.colors, 6), composerImpl, 54),
                        composerImpl,
                        12582912,
                        127
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The icon is fetched first, then passed with a modifier built from q0.q_2.b
                    // and 12f and with the secondary color.
                    val icon = android.support.v4.media.session.b_2.w()
                    w0_2.b(
                        icon,
                        null,
                        androidx.compose.foundation.layout.c_2.l(q0.q_2.b, 12f),
                        this.colors.secondary,
                        composerImpl,
                        432,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every child in this case starts its own modifier chain from baseModifier,
                    // not from the row's padded, full-width chain.
                    val baseModifier = q0.q_2.b
                    val fillWidthModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    val padding = 16.0f
                    val paddingModifier =
                        androidx.compose.foundation.layout.a_2.n(fillWidthModifier, padding, padding)
                    val verticalAlignment = q0.d_2.l
                    // Row: header image, weighted text column, chevron
                    val rowMeasurePolicy = m0.a(l.a, verticalAlignment, composerImpl, 48)
                    // The key hash, local map and modifier are gathered before the node starts,
                    // and the setters below write them onto it.
                    val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val rowLocalMap = composerImpl.getCurrentCompositionLocalMap()
                    val rowModifier = q0.a_2.d(composerImpl, paddingModifier)
                    val nodeConstructor = i_2.b
                    // A node is created from nodeConstructor only while inserting. On
                    // recomposition k0 is called instead, and the setters below run in both paths.
                    composerImpl.a0()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = i_2.f
                    // Each property goes through d0.x_2.w with the same shape: the composer, the
                    // setter and the value.
                    d0.x_2.w(composerImpl, setMeasurePolicy, rowMeasurePolicy)
                    val setLocalMap = i_2.e
                    d0.x_2.w(composerImpl, setLocalMap, rowLocalMap)
                    val setKeyHash = i_2.i
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash causes no write on recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        r0.a_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = i_2.c
                    d0.x_2.w(composerImpl, setModifier, rowModifier)
                    // This is the row's first child: a drawable loaded from resources, with a
                    // modifier built from baseModifier and 40f.
                    r5.b_2.b(
                        fm.a_2.z(
                            R.drawable.image_ads_dialog_header_trailing_content,
                            composerImpl,
                            6
                        ),
                        null,
                        androidx.compose.foundation.layout.c_2.l(baseModifier, 40f),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        432,
                        120
                    )
                    // The weight is the constant 1.0, so this condition is false and the branch
                    // calling G.a_2.a is not taken.
                    if (!(1.0f > 0.0)) {
                        G.a_2.a("invalid weight; must be greater than zero")
                    }
                    // coerceAtMost caps the weight at Float.MAX_VALUE, so 1.0 stays 1.0, and it is
                    // passed to LayoutWeightElement with the true flag. The padding value 16 is
                    // the first offset handed to a_2.q.
                    val weightModifier = androidx.compose.foundation.layout.a_2.q(
                        LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                        padding,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    )
                    // The column repeats the row's node sequence, reusing nodeConstructor and the
                    // same setters. Because it starts before the row's endNode, it becomes a child
                    // of the row, placed after the image.
                    val columnMeasurePolicy = A_2.a(l.c, q0.d_2.n, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val columnLocalMap = composerImpl.getCurrentCompositionLocalMap()
                    val columnModifier = q0.a_2.d(composerImpl, weightModifier)
                    composerImpl.a0()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.k0()
                    }
                    d0.x_2.w(composerImpl, setMeasurePolicy, columnMeasurePolicy)
                    d0.x_2.w(composerImpl, setLocalMap, columnLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        r0.a_2.w(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    d0.x_2.w(composerImpl, setModifier, columnModifier)
                    // Title and message are the column's two children, laid out in the order they
                    // are emitted. The message's modifier starts again from baseModifier with a 2f
                    // offset.
                    AppText(
                        null,
                        BaseEncoder.stringResource(
                            composerImpl,
                            R.string.ads_dialog_none_ad_subscription_title
                        ),
                        AppTextType.TITLE_M,
                        this.colors.onSecondary,
                        null,
                        null,
                        1,
                        0,
                        0,
                        false,
                        null,
                        0L,
                        composerImpl,
                        1573248,
                        0,
                        4017
                    )
                    AppText(
                        androidx.compose.foundation.layout.a_2.q(
                            baseModifier,
                            0.0f,
                            2f,
                            0.0f,
                            0.0f,
                            13
                        ),
                        BaseEncoder.stringResource(
                            composerImpl,
                            R.string.ads_dialog_none_ad_subscription_message
                        ),
                        AppTextType.BODY_M,
                        this.colors.onSurfaceVariant,
                        null,
                        null,
                        2,
                        0,
                        0,
                        false,
                        null,
                        0L,
                        composerImpl,
                        1573254,
                        0,
                        4016
                    )
                    // Closing the column here makes the chevron that follows the row's third child
                    // rather than a third item inside the column.
                    composerImpl.endNode()
                    val rightIcon = fm.a_2.z(
                        R.drawable.ic_ads_dialog_chevron_right,
                        composerImpl,
                        6
                    )
                    // The chevron's color argument is x0.m_2 applied to onSurfaceVariant and 5,
                    // not the raw color.
                    r5.b_2.b(
                        rightIcon,
                        null,
                        androidx.compose.foundation.layout.a_2.q(
                            baseModifier,
                            8f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14
                        ),
                        null,
                        null,
                        0.0f,
                        x0.m_2(
                            this.colors.onSurfaceVariant,
                            5
                        ),
                        composerImpl,
                        432,
                        56
                    )
                    // Mirrors the endNode() after the texts: that one follows the column's children,
                    // this one the row's, so the two must stay in this order.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                // Cases 10 and 11 hand whole dialog bodies to shared components, passing colors,
                // composer and changed through unchanged.
                return invokeAppDialogContent(this.colors, composer, changed)
            }

            11 -> {
                return invokeWebsiteBlockerDialogContentWithColors(this.colors, composer, changed)
            }

            12 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This has the same shape as case 0, but with a fixed "Close" content
                    // description and the onSurface color.
                    w0_2.b(
                        cm.a_2.u(),
                        "Close",
                        null,
                        this.colors.onSurface,
                        composerImpl,
                        48,
                        4
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any index other than 0 to 12, negatives included, lands here and emits the fixed
                // "Ad" label in onPrimary.
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppText(
                        androidx.compose.foundation.layout.a_2.n(q0.q_2.b, 8f, 4f),
                        "Ad",
                        AppTextType.BODY_S,
                        this.colors.onPrimary,
                        null,
                        null,
                        1,
                        0,
                        0,
                        false,
                        null,
                        0L,
                        composerImpl,
                        1573302,
                        0,
                        4016
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
