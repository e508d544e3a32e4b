/*
 * No-argument callback whose kind selects an action on target. Target is cast to the type that
 * kind expects, so a mismatch throws ClassCastException. Most branches return the action's result,
 * and branches that only have side effects return Unit.
 */
package app.initializers

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import app.applock.apps.AppsViewModel
import Hq.I_2
import Hq.J_2
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.jallania.applockpro.features.apps_compose.AppsFragment
import com.jallania.applockpro.features.service.AppLockService
import com.inmobi.media.B0_2
import com.inmobi.media.D2_2
import com.inmobi.media.M0_2
import com.inmobi.media.Rd_2
import com.inmobi.media.Vc_2
import com.inmobi.media.Z2_2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.ob
import com.inmobi.media.q3_2
import com.inmobi.media.sd_2
import com.inmobi.media.va_2
import com.inmobi.media.vn_2
import kotlinx.serialization.descriptors.SerialDescriptor
import p.haeg.dashboard.b1_2
import p.haeg.dashboard.de_2
import p.haeg.dashboard.h1_2
import p.haeg.dashboard.ld_2
import p.haeg.dashboard.n1_2
import p.haeg.dashboard.rd_2
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ActionDispatcher(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = (target as AppsFragment).requireActivity()
            // Scoped to the hosting activity, so fragments of the same activity share one
            // AppsViewModel instance, built with the activity's default factory and creation
            // extras.
            ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras,
            )[AppsViewModel::class]
        }
        1 -> {
            val item = target as Cq.i_2
            item.c.invoke(item)
            Unit
        }
        // Kinds 2 to 13 pass target to a static call on its class and return that call's result;
        // kind 10 casts to Z2_2 but calls through q3_2.
        2 -> B0_2.b(target as B0_2)
        3 -> D2_2.a(target as D2_2)
        4 -> M0_2.a(target as M0_2)
        5 -> Rd_2.a(target as Rd_2)
        6 -> Vc_2.a(target as Vc_2)
        7 -> d6_2.a(target as d6_2)
        8 -> e2_2.e(target as e2_2)
        9 -> ob.a(target as ob)
        10 -> q3_2.b(target as Z2_2)
        11 -> sd_2.a(target as sd_2)
        12 -> va_2.d(target as va_2)
        13 -> vn_2.a(target as vn_2)
        14 -> {
            // Packages of all launcher (home) activities
            val context = target as AppLockService
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            // The ResolveInfoFlags overload is used from API 33 onward, and older releases take
            // the int flag. MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT.
            val list = if (Build.VERSION.SDK_INT >= 33) {
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                )
            } else {
                context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
            // Entries without activityInfo are dropped instead of causing a failure.
            Pl.p_2.l1(list.mapNotNull { it.activityInfo?.packageName })
        }
        15 -> {
            val serializer = target as Fm.d_2
            // The descriptor is named kotlinx.serialization.Polymorphic and has no type
            // parameters.
            val descriptor = H0.c_2.l(
                "kotlinx.serialization.Polymorphic",
                Hm.c_2.i,
                arrayOf<SerialDescriptor>(),
                Cq.c_2(serializer, 25),
            )
            Hm.b_2(descriptor, serializer.a)
        }
        16 -> {
            (target as Gq.c_2).e.a.invoke()
            Unit
        }
        17 -> {
            val descriptor = target as Hm.g_2
            Jm.a0_2.g(descriptor, descriptor.k)
        }
        18 -> b1_2.j(target as b1_2)
        // Kinds 19, 21 and 25 only read and return the ad's current paid-event listener; nothing
        // is invoked.
        19 -> (target as RewardedAd).onPaidEventListener
        20 -> de_2.b.b(target as de_2.b)
        21 -> (target as InterstitialAd).onPaidEventListener
        22 -> h1_2.b.a(target as h1_2.b)
        23 -> ld_2.l(target as ld_2)
        24 -> n1_2.b.b(target as n1_2.b)
        25 -> (target as AdManagerInterstitialAd).onPaidEventListener
        26 -> rd_2.b.a(target as rd_2.b)
        27 -> {
            val form = target as J_2
            // validFields keeps the fields whose j call returns true for their current f.b()
            // value.
            val validFields = form.g.filter { it.j(it.f.b(), false) }
            val fields = form.g
            // True when every field passed, including when the list is empty.
            if (validFields.containsAll(fields)) {
                form.b.c.invoke(Pl.p_2.g1(form.f))
                // Focus is cleared from every field only after the callback has run.
                for (field in fields) {
                    field.clearFocus()
                }
            } else if (!form.b.a.j) {
                // Reached only when some field failed and form.b.a.j is false; the first failing
                // field is handed to J_2.e.
                J_2.e(fields.first { !it.j(it.f.b(), false) })
            }
            Unit
        }
        28 -> {
            (target as I_2).invoke()
            Unit
        }
        else -> {
            (target as ImageViewerActivity).onBackPressed()
            // Kind 29, any higher kind and any negative kind all fall through to this back-press
            // branch.
            Unit
        }
    }
}
