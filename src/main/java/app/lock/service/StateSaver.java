package app.lock.service;

import Ol.D_2;

import androidx.lifecycle.K_2;

import app.appicon.AppIconHolder;

import rm.C_2;

/**
 * Pushes the given icon name into AppIconHolder.
 */
public final class StateSaver extends Vl.i_2 implements dm.g_2 {
    public final String $serviceAppIcon;

    public StateSaver(String str, Tl.c_2 continuation) {
        this.$serviceAppIcon = str;
        super(2, continuation);
    }

    @Override
    public Tl.c_2 create(Object obj, Tl.c_2 continuation) {
        return new StateSaver(this.$serviceAppIcon, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((StateSaver) create((C_2) obj, (Tl.c_2) obj2)).invokeSuspend(D_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        K_2 appIconLiveData = AppIconHolder.appIconLiveData;
        // Runs on whatever dispatcher launches this coroutine; a null name is passed through as
        // is.
        AppIconHolder.setAppIcon(this.$serviceAppIcon);
        return D_2.a;
    }
}
