package app.ui.invoke;

import Ol.D_2;

import d0.m_2;
import d0.x_2;

import dm.g_2;

import app.util.AppHelpers;

/**
 * Renders TicketPromoCard with a fixed value and action; there is no variant switch.
 */
public final class ComposeInvoker implements g_2 {
    public final int value;
    public final int flags;
    public final dm.a_2 action;

    public ComposeInvoker(int value, int flags, dm.a_2 action) {
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override // dm.g_2
    public final Object invoke(Object composerObj, Object changedObj) {
        m_2 composer = (m_2) composerObj;
        ((Integer) changedObj).intValue();
        int changed = x_2.y(this.flags | 1);
        dm.a_2 callback = this.action;
        AppHelpers.TicketPromoCard(this.value, callback, composer, changed);
        return D_2.a;
    }
}
