/*
 * Copies each outgoing OkHttp request with its X-API-Key header set, keeps its method and body,
 * and returns the response from the rest of the chain.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

// Adds the X-API-Key header to every outgoing request.
public final class ApiKeyInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires the chain to be a RealInterceptorChain; any other Chain implementation
        // fails here with ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final Request original = realChain.request();
        Request.Builder builder = original.newBuilder();
        // header() replaces any value already set under this name rather than adding a second one.
        builder.header("X-API-Key", "");
        builder.method(original.method(), original.body());
        final Request modified = builder.build();
        return realChain.proceed(modified);
    }
}
