package zendesk.messaging.config;

import Ol.D_2;

import Vl.i_2;

import Tl.c_2;

import dm.e_2;

public final class JsonContentTypeProvider extends i_2 implements e_2 {
    @Override
    public final c_2 create(c_2 continuation) {
        return new JsonContentTypeProvider(1, continuation);
    }

    /**
     * The invokeSuspend result is dropped and the literal returned, so both methods must hold the
     * same string.
     */
    @Override
    public final Object invoke(Object obj) {
        ((JsonContentTypeProvider) create((c_2) obj)).invokeSuspend(D_2.a);
        return "application/json";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        return "application/json";
    }

    public JsonContentTypeProvider(int i, c_2 continuation) {
        super(i, continuation);
    }
}
