/*
 * Packs many unrelated no-argument suppliers into one Function0, chosen by kind. Some cases return
 * fixed log or error strings, some build objects, one always throws, and several read a static
 * field before returning. Any kind outside 0 to 20, negatives included, takes the default branch
 * and returns Unit.
 */
package tr.com.sytavex.common.compose.components.dialog;

import Ai.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import d0.B_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import lm.m_2;

import tr.com.sytavex.common.compose.utils.IconExtensionsKt;
import tr.com.sytavex.common.utils.BiometricUtil;

import ad.mraid.k_2;

import app.ui.screen.i_2;

public final class DialogStringProvider  implements Function0 {
  public final int kind;
  public DialogStringProvider(int kind){
    this.kind = kind;
  }
  @Override
  public final Object invoke(){
    // Fetched once up front and returned by kinds 5, 21 and the default branch.
    Unit unit = Unit.INSTANCE;
    // The unused static reads below force class initialization.
    switch(this.kind){
        case 0: return ComposableSingletons$AppDialogKt.noOpNoLuckCloseAction();

        case 1: return IconExtensionsKt.defaultIconResolvers();

        case 2: return BiometricUtil.createInstance();

        // Kind 3 never returns: every invoke with it throws IllegalStateException with this
        // message.
        case 3: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

        // Kinds 4 and 9 return the same text, but only kind 4 also performs the static read.
        case 4: { CopyOnWriteArrayList ignored = ui.a_2.a; return "handleJsCommand not found"; }

        case 5: { int ignored = Dp.a_2.a; return unit; }

        case 6: { int ignored = k_2.u; return "Callback - can't parse privacy sheet"; }

        case 7: return "Callback - onClose";

        case 8: return "Callback - onLoaded";

        case 9: return "handleJsCommand not found";

        case 10: return "Can't open url because webView wasn't clicked";

        case 11: return "url is null or empty";

        case 12: return "mraid.resize is not supported";

        case 13: return "data is null or empty";

        case 14: return "data must be base64 encoded json";

        case 15: { int ignored = j_2.c; return "onPageFinished"; }

        case 16: { int ignored = j_2.c; return "onRenderProcessGone"; }

        case 17: { int ignored = j_2.c; return "onPageStarted"; }

        // Kinds 18 and 19 each return a new empty ArrayList per call, so no two callers share one
        // list.
        case 18: return new ArrayList();

        case 19: return new ArrayList();

        // Kind 20 returns null after its static read, so its caller must accept a null result.
        case 20: { B_2 ignored = x2.a_2.a; return null; }

        case 21: { int ignored = Dp.a_2.a; return unit; }

        default: { m_2 ignored = i_2.a_5; return unit; }

    }
  }
}
