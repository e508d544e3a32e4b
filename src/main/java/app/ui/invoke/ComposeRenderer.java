package app.ui.invoke;

import Ol.D_2;

import app.ui.base.CornerTreatment;

import d0.m_2;
import d0.x_2;

import dm.g_2;

import app.activity.ActivityHelper;

/**
 * Runs one composable chosen by variant around a single action; 0 and 1 have their own cases, and
 * every other value runs ActionCard.
 */
public final class ComposeRenderer implements g_2 {
    public final int variant;
    public final int flags;
    public final dm.a_2 action;

    /**
     * Parameter order is flags, then variant, unlike ComposeInvoker, which takes value first.
     */
    public ComposeRenderer(int flags, int variant, dm.a_2 action) {
        this.variant = variant;
        this.action = action;
        this.flags = flags;
    }

    @Override // dm.g_2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 callback = this.action;
                CornerTreatment.ActionContent(callback, composer, changed);
                return D_2.a;
            }
            case 1: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 callback = this.action;
                com.bumptech.glide.d_2.g(callback, composer, changed);
                return D_2.a;
            }
            default: {
                m_2 composer = (m_2) composerObj;
                ((Integer) changedObj).intValue();
                int changed = x_2.y(this.flags | 1);
                dm.a_2 callback = this.action;
                ActivityHelper.ActionCard(callback, composer, changed);
                return D_2.a;
            }
        }
    }
}
