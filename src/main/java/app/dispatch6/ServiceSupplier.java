/*
 * Maps an integer kind to one of thirty no-argument static calls spread over several types and
 * returns that call's result, so one Function0 class can serve as many different lazy suppliers.
 * The kind is the only state and is fixed at construction, so each invoke repeats the same call;
 * whether the result is a shared or a fresh object depends on the method called.
 */
package app.dispatch6;

import com.inmobi.media.P2_2;
import com.inmobi.media.S4_2;
import com.inmobi.media.Ve_2;
import com.inmobi.media.Yc_2;
import com.inmobi.media.aa_2;
import com.inmobi.media.bp_2;
import com.inmobi.media.dp_2;
import com.inmobi.media.fh_2;
import com.inmobi.media.fj_2;
import com.inmobi.media.mh;
import com.inmobi.media.mj;
import com.inmobi.media.nk_2;
import com.inmobi.media.r4_2;
import com.inmobi.media.s9_2;
import com.inmobi.media.v6_2;
import com.inmobi.media.vk_2;
import com.inmobi.media.w6_2;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 28 each select a different call; any other value, negatives included,
        // falls to the default and returns w6_2.c.
        switch (this.kind) {
            case 0:
                return P2_2.b();
            case 1:
                return S4_2.b();
            case 2:
                // Kinds 2 to 10 all call Ve_2 but not in letter order: 2 is a, 3 is e, 4 is d, 5
                // is i, 6 is b, 7 is c, 8 is f, 9 is g and 10 is h, so renumbering these cases
                // changes which value each caller receives.
                return Ve_2.a();
            case 3:
                return Ve_2.e();
            case 4:
                return Ve_2.d();
            case 5:
                return Ve_2.i();
            case 6:
                return Ve_2.b();
            case 7:
                return Ve_2.c();
            case 8:
                return Ve_2.f();
            case 9:
                return Ve_2.g();
            case 10:
                return Ve_2.h();
            case 11:
                return Yc_2.a();
            case 12:
                return aa_2.b();
            case 13:
                return bp_2.a();
            case 14:
                return dp_2.a();
            case 15:
                return com.inmobi.media.e_2.a();
            case 16:
                return fh_2.a();
            case 17:
                return fh_2.f();
            case 18:
                return fj_2.a();
            case 19:
                return mh.c();
            case 20:
                return mj.a();
            case 21:
                return mj.b();
            case 22:
                return nk_2.a();
            case 23:
                return r4_2.a();
            case 24:
                return s9_2.a();
            case 25:
                return s9_2.c();
            case 26:
                return v6_2.a();
            case 27:
                return vk_2.c();
            case 28:
                return w6_2.a();
            default:
                return w6_2.c();
        }
    }
}
