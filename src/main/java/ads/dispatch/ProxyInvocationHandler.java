/*
 * Reflection InvocationHandler that forwards each proxied call, with its proxy, method and
 * arguments, to one of three static dispatchers chosen by kind. The untyped target and handler
 * fields are cast to whatever the chosen branch expects.
 */
package ads.dispatch;

import com.smaato.sdk.ng.utils.ProxyUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import p.haeg.dashboard.qa;
import p.haeg.dashboard.th_2;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final int kind;
    public final Object target;
    public final Object handler;

    public ProxyInvocationHandler(int i, Object target, Object handler) {
        this.kind = i;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Kind 0 uses th_2 with a qa handler; kind 1 and the default both take a Class target but
        // call two different ProxyUtils classes with their own handler types.
        switch (this.kind) {
            case 0:
                return th_2.a((th_2) this.target, (qa) this.handler, proxy,
                        method, args);
            case 1:
                return ProxyUtils.b((Class<?>) target,
                        (ProxyUtils.ProxyMethodHandler) handler, proxy, method, args);
            default:
                return net.pubnative.lite.sdk.utils.ProxyUtils.a((Class<?>) target,
                        (net.pubnative.lite.sdk.utils.ProxyUtils.ProxyMethodHandler)handler, proxy, method, args);
        }
    }
}
