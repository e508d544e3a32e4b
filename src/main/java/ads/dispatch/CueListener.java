/*
 * Holds a cue list and, depending on a kind code, either passes it to the received listener's
 * onCues or only touches the listener. The three-argument callback always forwards the list to
 * ii_2.a, whatever the kind.
 */
package ads.dispatch;

import Ii.F_2;

import Li.g_2;

import java.util.List;

import p.haeg.dashboard.ii_2;
import p.haeg.dashboard.ma_2;
import p.haeg.dashboard.na_2;

public final class CueListener implements ma_2, E2.j_2, g_2, q9.g_2 {
    public final int kind;
    public final List cues;

    /**
     * The source argument is dropped; only the list and kind are kept.
     */
    public CueListener(Object source, List list, int i) {
        this.kind = i;
        this.cues = list;
    }

    @Override
    public final void a(na_2 type, String str, Object obj) {
        ii_2.a(this.cues, type, str, obj);
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 1, 3 and 5 deliver the list through onCues; 2, 4 and every other value only call
        // getClass, which throws NullPointerException on a null listener.
        switch (this.kind) {
            case 1:
                ((B2.K_2) obj).onCues(this.cues);
                return;
            case 2:
                ((L2.b_2) obj).getClass();
                return;
            case 3:
                ((F_2) obj).onCues(this.cues);
                return;
            case 4:
                ((Qi.b_2) obj).getClass();
                return;
            case 5:
                ((w8.d0_2) obj).onCues(this.cues);
                return;
            default:
                ((x8.b_2) obj).getClass();
                return;
        }
    }

    public CueListener(List list, int i) {
        this.kind = i;
        this.cues = list;
    }
}
