package zendesk.messaging.config;

import Ol.D_2;

import Vl.i_2;

import Tl.c_2;

import dm.e_2;

public final class MessagingPathProvider extends i_2 implements e_2 {
    @Override
    public final c_2 create(c_2 continuation) {
        return new MessagingPathProvider(1, continuation);
    }

    /**
     * The literal is returned instead of the invokeSuspend result, so both must hold the same
     * path.
     */
    @Override
    public final Object invoke(Object obj) {
        ((MessagingPathProvider) create((c_2) obj)).invokeSuspend(D_2.a);
        return "mobile/android/sdk/messaging";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // No leading or trailing slash.
        return "mobile/android/sdk/messaging";
    }

    public MessagingPathProvider(int i, c_2 continuation) {
        super(i, continuation);
    }
}
