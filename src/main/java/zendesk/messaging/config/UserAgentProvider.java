package zendesk.messaging.config;

import Ol.D_2;

import Vl.i_2;

import Tl.c_2;

import dm.e_2;

import android.os.Build;

import java.util.Arrays;

public final class UserAgentProvider extends i_2 implements e_2 {
    @Override
    public final c_2 create(c_2 continuation) {
        return new UserAgentProvider(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UserAgentProvider) create((c_2) obj)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // Built per call. With release "14" this yields "Zendesk-SDK/0.16.0 Android/14
        // Variant/Messaging"; keep the version equal to SdkVersionProvider's.
        return String.format("Zendesk-SDK/%s Android/%s Variant/Messaging",
                Arrays.copyOf(new Object[]{"0.16.0", Build.VERSION.RELEASE}, 2));
    }

    public UserAgentProvider(int i, c_2 continuation) {
        super(i, continuation);
    }
}
