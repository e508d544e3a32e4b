package zendesk.messaging.config;

import Ol.D_2;

import Vl.i_2;

import Tl.c_2;

import dm.e_2;

public final class SdkVersionProvider extends i_2 implements e_2 {
    @Override
    public final c_2 create(c_2 continuation) {
        return new SdkVersionProvider(1, continuation);
    }

    /**
     * Must equal invokeSuspend's value and the version written separately into UserAgentProvider's
     * string.
     */
    @Override
    public final Object invoke(Object obj) {
        ((SdkVersionProvider) create((c_2) obj)).invokeSuspend(D_2.a);
        return "0.16.0";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        return "0.16.0";
    }

    public SdkVersionProvider(int i, c_2 continuation) {
        super(i, continuation);
    }
}
