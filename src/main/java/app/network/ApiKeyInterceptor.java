package app.network;

import http.InterceptorChain;
import http.Request;
import http.RequestBuilder;
import http.RequestInterceptor;
import http.Response;

import httpchain.ChainImpl;

// Adds the X-API-Key header to every outgoing request.
public final class ApiKeyInterceptor implements RequestInterceptor {

    @Override
    public final Response intercept(InterceptorChain chain) {
        // The cast assumes every chain handed in is a ChainImpl; any other implementation fails
        // here with ClassCastException.
        ChainImpl realChain = (ChainImpl) chain;
        final Request original = realChain.request;
        RequestBuilder builder = original.newBuilder();
        builder.header("X-API-Key", "");
        // Method and body are copied from the original so only the header differs from the
        // incoming request.
        builder.method(original.method, original.body);
        final Request modified = builder.build();
        // The rebuilt request, not the original, is passed on, so later interceptors and the call
        // itself see the added header.
        return realChain.proceed(modified);
    }
}
