/*
 * Bundles many unrelated three-argument function bodies in one class, with the `kind` given at
 * construction choosing which branch `invoke` runs. Each branch casts its `Any?` arguments to the
 * exact types it expects, so a null or mistyped argument makes that cast throw before any work is
 * done. Most branches are Compose content lambdas that take a scope or key, a `Composer` and a
 * `changed` bitmask. They run their content only when `shouldExecute` approves, and otherwise call
 * `skipToGroupEnd`. The other branches build a store `Intent`, decide whether a request is retried
 * from its HTTP status, or forward their arguments to player, icon and LevelPlay helpers, and any
 * `kind` above 27 falls to the final branch.
 */
package app.ui.lambdas

import F.m0
import F.w_2
import F.y_2
import F.z_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ironsource.mediationsdk.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.i0_2
import com.unity3d.mediation.LevelPlay
import d0.l
import op.i_2
import pl.Y_2
import q0.q_2
import tr.com.sytavex.common.compose.utils.IconExtensionsKt
import x0.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import kotlinx.coroutines.flow.Flow

/**
 * Three-argument lambdas gathered in one class; [kind] selects the body that runs.
 */
class UiLambdaDispatcher(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * The result is whatever the chosen branch yields: `Unit` for most content branches, but a
     * painter, icon, `Intent`, `Boolean` or helper result for the others.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // `modifier` is read on every call, even by branches that ignore it. Branches 8, 11, 13,
        // 14, 16, 24 to 27 and the final branch use it as the base of their size and padding
        // modifiers.
        val modifier = q_2.b
        return when (kind) {
            // This branch only checks the argument types (String, String, `i_2`) and returns
            // `Unit`.
            0 -> {
                @Suppress("UNUSED_VARIABLE") val first = p1 as String
                @Suppress("UNUSED_VARIABLE") val second = p2 as String
                @Suppress("UNUSED_VARIABLE") val third = p3 as i_2
                Unit
            }

            // Same casts as kind 0, but `Dp.a_2.a` is read before returning `Unit`. Kind 18 has an
            // identical body.
            1 -> {
                @Suppress("UNUSED_VARIABLE") val first = p1 as String
                @Suppress("UNUSED_VARIABLE") val second = p2 as String
                @Suppress("UNUSED_VARIABLE") val third = p3 as i_2
                Dp.a_2.a
                Unit
            }

            // Returns the `D0.f_2` icon that the shared resolver gives for `key`. `changed and
            // 0xe` keeps bits 1 to 3, the first parameter's slot in Compose's changed-flag layout.
            // For example, changed 0x37 passes 0x6.
            2 -> {
                val key = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                // The two W calls here are matched by the two endReplaceGroup() calls below. Adding or
                // removing one on either side breaks that pairing.
                composerImpl.startReplaceGroup(1715430559)
                composerImpl.startReplaceGroup(-738670680)
                // The resolver is called inside both groups, so any groups it opens are nested
                // under them.
                val icon = IconExtensionsKt.getIconResolvers().getIcon()
                    .invoke(key, composerImpl, changed and 0xe) as D0.f_2
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                icon
            }

            // Returns a `C0.b_2` painter for `key`.
            3 -> {
                val key = p1 as String
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                // Each key branch opens its own W with a distinct constant and closes it with
                // endReplaceGroup() before the outer endReplaceGroup(). New branches must keep their keys distinct
                // and their calls balanced.
                composerImpl.startReplaceGroup(203397485)
                // A few keys use bundled painters; every other key goes through the shared resolver.
                val painter: C0.b_2
                // Matching is on the exact string, so a different case or spacing falls to the
                // resolver branch.
                when (key) {
                    "key" -> {
                        composerImpl.startReplaceGroup(-2103510862)
                        // The three fixed keys differ only in their group key and the resource id
                        // passed to `fm.a_2.z`. Each passes 6 as its flags, not the caller's
                        // `changed`.
                        painter = fm.a_2.z(2131232246, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    }

                    "ticket" -> {
                        composerImpl.startReplaceGroup(-2103508876)
                        painter = fm.a_2.z(2131232556, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    }

                    "dollar" -> {
                        composerImpl.startReplaceGroup(-2103506830)
                        painter = fm.a_2.z(2131231881, composerImpl, 6)
                        composerImpl.endReplaceGroup()
                    }

                    else -> {
                        // The fallback opens its own group, so the group structure stays the same
                        // whichever key arrives.
                        composerImpl.startReplaceGroup(-2103504327)
                        // Uses the same masked `changed` bits as kind 2.
                        painter = IconExtensionsKt.getIconResolvers().getPainter()
                            .invoke(key, composerImpl, changed and 0xe) as C0.b_2
                        composerImpl.endReplaceGroup()
                    }
                }
                // Closing the outer group here, after whichever inner group ran, leaves the group
                // depth as it was before the call.
                composerImpl.endReplaceGroup()
                painter
            }

            // `p2` must be a non-null Int, while the format and string may be null. The branch
            // returns whatever `s_2.b` returns.
            4 -> {
                s_2.b(p1 as LevelPlay.AdFormat?, p2 as Int, p3 as String?)
            }

            // Builds an `a0_2` from the context and the two flows, with sizes, margin and color
            // taken from resources.
            5 -> {
                val context = p1 as Context
                val isPlayerPlaying = p2 as Flow<*>
                val mute = p3 as Flow<*>
                // This one pixel size is passed for two consecutive arguments of `a0_2`.
                val iconSize = context.resources.getDimensionPixelSize(2131166007)
                // Each `if` tests a bit of the constant 0x6c0, which has only 0x40, 0x80, 0x200
                // and 0x400 set. Bits 8, 0x10 and 0x20 are clear, so the arguments are always -1,
                // 2131232450 and 2131232451, and `H0.c_2.e` is not called.
                a0_2(
                    context, isPlayerPlaying, mute,
                    if ((0x6c0 and 8) != 0) H0.c_2.e(context) else -1,
                    if ((0x10 and 0x6c0) != 0) 2131232082 else 2131232450,
                    if ((0x6c0 and 0x20) != 0) 2131232083 else 2131232451,
                    iconSize,
                    iconSize,
                    8388659,
                    context.resources.getDimensionPixelSize(2131165999),
                    context.getColor(2131100753),
                )
            }

            // Builds an `i0_2` from the context, the two flows and two resource strings.
            6 -> {
                val context = p1 as Context
                val isPlaying = p2 as Flow<*>
                val progress = p3 as Flow<*>
                i0_2(
                    context,
                    isPlaying,
                    progress,
                    context.getString(2132018241),
                    context.getString(2132018242),
                )
            }

            // Builds and returns a VIEW intent bound to the `com.android.vending` package. It does
            // not start the intent.
            7 -> {
                val bundleId = p1 as String
                val referrer = p2 as String?
                val caller = p3 as String
                val intent = Intent("android.intent.action.VIEW").apply {
                    setPackage("com.android.vending")
                }
                // `bundleId` is inserted into the query as given.
                val baseUri = "https://play.google.com/d?id=$bundleId"
                // For example, bundleId "a.b" with referrer "x" gives the query
                // `id=a.b&referrer=x`, while a null referrer leaves just `id=a.b`.
                val uriString = if (referrer != null) "$baseUri&referrer=$referrer" else baseUri
                intent.data = Uri.parse(uriString)
                // The `overlay` and `callerId` extras travel with the intent for whichever
                // activity receives it.
                intent.putExtra("overlay", true)
                intent.putExtra("callerId", caller)
                intent
            }

            // The scope is only cast. The body runs unless the 0x11 bits of `changed` equal
            // exactly 0x10. For example, changed 0x10 passes false and may skip, while 0x11 or 0
            // passes true. Bit 0 is handed to `shouldExecute` as well.
            8 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The only difference between this branch and kinds 11 and 14 is the 80f here,
                    // against 18f there.
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 80f))
                } else {
                    // When `shouldExecute` returns false, this keeps the group's previous content
                    // instead of recomposing it.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Returns a `Boolean`. The scope and request are only type-checked.
            9 -> {
                @Suppress("UNUSED_VARIABLE") val retryScope = p1 as Y_2
                @Suppress("UNUSED_VARIABLE") val request = p2 as sl.b_2
                val response = p3 as kl.h_2
                // Retry only on 5xx status codes.
                val status = response.d().b
                // Traced: status 503 gives true, while 499 and 600 give false.
                status in 500 until 600
            }

            // Layout content whose scope is an actual input to the skip decision.
            10 -> {
                val layoutScope = p1 as w_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of `changed` are both 0, the caller gave no state for
                // `layoutScope`, so `composer.f(layoutScope)` sets bit 4 value 4 or bit value 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).f(layoutScope)) 4 else 2)
                }
                val composerImpl = composer as Composer
                // The 0x13 mask covers bit 0, the scope bits and bit 4. For example, changed 0x12
                // stays unchanged and equals 18, so false is passed. Changed 0 becomes 4 or 2, so
                // true is passed.
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Draws `F.s_2.a` with a modifier built from the scope's `a()`, a resource
                    // color and `S_2.a`.
                    F.s_2.a(
                        androidx.compose.foundation.a_2.c(
                            layoutScope.a(),
                            fb.u0_2.m(composerImpl, 2131100504),
                            S_2.a,
                        ),
                        composerImpl,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Same pattern and spacer call as kind 8, with height value 18f. Kind 14 has an
            // identical body.
            11 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 18f))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Only calls `sf.i_2.d`. Kind 17 has an identical body.
            12 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    sf.i_2.d(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Calls `sf.i_2.d` between two `F.e_2.b` spacers of 8f and 16f. Kind 16 has an
            // identical body.
            13 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    sf.i_2.d(composerImpl, 0)
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 16f))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 18f))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Shows `qf.a_2.b` with a click handler kept across recompositions.
            15 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // A new Ef.u0_2(16) is built and passed to updateRememberedValue only when rememberedValue() returns l.a. Any
                    // other value from rememberedValue() is reused as the handler unchanged.
                    var onClick = composerImpl.rememberedValue()
                    // `l.a` is the value `rememberedValue()` gives when nothing is stored yet, so
                    // the handler is created once and then reused.
                    if (onClick == l.a) {
                        onClick = Ef.u0_2(16)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // The cast assumes that whatever was remembered at this slot is a `() ->
                    // Unit`. Another value stored there would make the call fail.
                    @Suppress("UNCHECKED_CAST")
                    qf.a_2.b(6, composerImpl, onClick as () -> Unit, null)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                    sf.i_2.d(composerImpl, 0)
                    F.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.d(modifier, 16f))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    sf.i_2.d(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Identical to kind 1.
            18 -> {
                @Suppress("UNUSED_VARIABLE") val first = p1 as String
                @Suppress("UNUSED_VARIABLE") val second = p2 as String
                @Suppress("UNUSED_VARIABLE") val third = p3 as i_2
                Dp.a_2.a
                Unit
            }

            // Kinds 19 and 20 pass a nullable key and composer straight to `IconExtensionsKt.c`
            // and `.b`, and return their results. Only `changed` must be a non-null Int.
            19 -> {
                val key = p1 as String?
                val composer = p2 as Composer?
                val changed = p3 as Int
                IconExtensionsKt.c(key, composer, changed)
            }

            20 -> {
                val key = p1 as String?
                val composer = p2 as Composer?
                val changed = p3 as Int
                IconExtensionsKt.b(key, composer, changed)
            }

            // Kinds 21 to 23 each call one `tc.h_2` function, with no modifier and fixed
            // arguments.
            21 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    tc.h_2.h(null, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Passes zeros where kind 23 passes two resource ids, with a last argument of
                    // 7 instead of 1.
                    tc.h_2.f(null, 0, 0, composerImpl, 0, 7)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            23 -> {
                @Suppress("UNUSED_VARIABLE") val itemScope = p1 as H.e_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    tc.h_2.f(null, 2132018359, 2132018922, composerImpl, 432, 1)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Kinds 24 and 25 are identical. Kind 27 and the final branch differ only in the first
            // argument and the string resource.
            24 -> {
                @Suppress("UNUSED_VARIABLE") val scaffoldScope = p1 as F.D_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The modifier is `c_2.c(modifier, 1.0f)` wrapped by `a_2.q` with 8f and 24f
                    // among its values. All four branches share this exact chain and the flags
                    // 390.
                    qp.a_2.a(
                        3,
                        j6.a_2.v0(composerImpl, 2132018485),
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 24f, 5,
                        ),
                        composerImpl,
                        390,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                @Suppress("UNUSED_VARIABLE") val scaffoldScope = p1 as F.D_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    qp.a_2.a(
                        3,
                        j6.a_2.v0(composerImpl, 2132018485),
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 24f, 5,
                        ),
                        composerImpl,
                        390,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Lays out three cards in a row node emitted directly through the composer. It uses
            // the same scope-flag fill and 0x13 check as kind 10.
            26 -> {
                val constraintsScope = p1 as y_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).f(constraintsScope)) 4 else 2)
                }
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Three equally wide cards in a row, with 24 on each side taken off the width.
                    val itemWidth = ((constraintsScope as z_2).d() - 2 * 24.0f) / 3.0f
                    // 84 / 78 is about 1.077. This scale goes to every card and to each `zd.y_2.i`
                    // between them.
                    val itemScale = itemWidth / 78.0f
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val verticalAlignment = q0.d_2.k
                    val rowMeasurePolicy = m0.a(F.l.a, verticalAlignment, composerImpl, 48)
                    // `hashCode()` of an Int is the value itself, so the stored hash equals
                    // `compoundKeyHash`.
                    val compoundKeyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.getCurrentCompositionLocalMap()
                    val materializedModifier = q0.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = P0.i_2.b
                    // The sequence from a0 through the three cards to endNode() must stay in this
                    // order. Exactly one of createNode(nodeFactory) or useNode() runs, chosen by inserting.
                    composerImpl.a0()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        // The node already exists when the composer is not inserting, so `k0()`
                        // takes the place of `createNode`.
                        composerImpl.k0()
                    }
                    // The three `d0.x_2.w` calls each pair a `P0.i_2` field with the measure
                    // policy, the local map or the modifier for the open node.
                    d0.x_2.w(composerImpl, P0.i_2.f, rowMeasurePolicy)
                    d0.x_2.w(composerImpl, P0.i_2.e, localMap)
                    val setKeyHash = P0.i_2.i
                    // The key hash is written only when inserting is set or rememberedValue() returns something other
                    // than the hash, so an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                        // The hash is passed twice, with `setKeyHash` as the last argument.
                        r0.a_2.w(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    d0.x_2.w(composerImpl, P0.i_2.c, materializedModifier)
                    // The cards differ in their label, boolean, string resource, lambda key and
                    // the index given to `zd.b_2`. Only the middle card passes true.
                    zd.y_2.a(
                        itemScale, itemWidth, "1", false, 2132018471,
                        ComposableLambdaKt.rememberComposableLambda(-951074732, true, zd.b_2(itemScale, 0), composerImpl, 54),
                        composerImpl, 224640,
                    )
                    zd.y_2.i(itemScale, composerImpl, 0)
                    zd.y_2.a(
                        itemScale, itemWidth, "2", true, 2132018470,
                        ComposableLambdaKt.rememberComposableLambda(-828698051, true, zd.b_2(itemScale, 1), composerImpl, 54),
                        composerImpl, 224640,
                    )
                    zd.y_2.i(itemScale, composerImpl, 0)
                    zd.y_2.a(
                        itemScale, itemWidth, "3", false, 2132018469,
                        ComposableLambdaKt.rememberComposableLambda(-1946878564, true, zd.b_2(itemScale, 2), composerImpl, 54),
                        composerImpl, 224640,
                    )
                    // Must balance the `a0()` above, and it is reached only on the path that
                    // opened the node.
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                @Suppress("UNUSED_VARIABLE") val scaffoldScope = p1 as F.D_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    qp.a_2.a(
                        2,
                        j6.a_2.v0(composerImpl, 2132018484),
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 24f, 5,
                        ),
                        composerImpl,
                        390,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Handles kind 28 and every other value not listed, including negatives, with the
                // same layout as kind 27 but argument 1 and another string resource.
                @Suppress("UNUSED_VARIABLE") val scaffoldScope = p1 as F.D_2
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    qp.a_2.a(
                        1,
                        j6.a_2.v0(composerImpl, 2132018486),
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            0.0f, 8f, 0.0f, 24f, 5,
                        ),
                        composerImpl,
                        390,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
