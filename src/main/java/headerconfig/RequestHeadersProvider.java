/*
 * Dagger Provider whose id picks what get() builds, using a LocaleHolder taken from one upstream
 * provider. The result is either an InitialLoadJob or an AsciiHeaderInterceptor built from six
 * header-name and value-provider pairs. The two interceptor branches use the same six names in the
 * same order and differ only in the package that supplies each value provider. Each get() call
 * fetches a LocaleHolder and builds new objects, with nothing cached here.
 */
package headerconfig;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import app.headers.AsciiHeaderInterceptor;

import dagger.internal.Provider;

import locales.LocaleHolder;

import java.util.Set;

public final class RequestHeadersProvider implements Provider {
    /**
     * Any id other than 0 or 1 reaches the default branch, so 2 or -1 both build the second
     * interceptor.
     */
    public final int id;
    /**
     * Its get() result is cast to LocaleHolder, so a provider of any other type makes get() throw
     * ClassCastException.
     */
    public final Provider provider;

    // 0 builds the initial load job; 1 and the default build the two request header interceptors.
    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                LocaleHolder localeHolder = (LocaleHolder) this.provider.get();
                return new InitialLoadJob(localeHolder);
            }
            case 1: {
                LocaleHolder localeHolder = (LocaleHolder) this.provider.get();
                // Six slots, all filled below, in the order Accept, Content-Type, Accept-Language,
                // User-Agent, client, client version.
                Pair[] headers = new Pair[6];
                // Each value provider is a suspend lambda built with arity 1 and no completion;
                // only Accept-Language takes the locale holder, which lets its value follow the
                // locale.
                requestheaders.AcceptHeaderProvider acceptProvider = new requestheaders.AcceptHeaderProvider(1, null);
                headers[0] = new Pair("Accept", acceptProvider);
                requestheaders.ContentTypeHeaderProvider contentTypeProvider = new requestheaders.ContentTypeHeaderProvider(1, null);
                headers[1] = new Pair("Content-Type", contentTypeProvider);
                requestheaders.AcceptLanguageHeaderProvider acceptLanguageProvider = new requestheaders.AcceptLanguageHeaderProvider(localeHolder, null);
                headers[2] = new Pair("Accept-Language", acceptLanguageProvider);
                requestheaders.UserAgentHeaderProvider userAgentProvider = new requestheaders.UserAgentHeaderProvider(1, null);
                headers[3] = new Pair("User-Agent", userAgentProvider);
                requestheaders.ClientHeaderProvider clientProvider = new requestheaders.ClientHeaderProvider(1, null);
                headers[4] = new Pair("X-Zendesk-Client", clientProvider);
                requestheaders.ClientVersionHeaderProvider clientVersionProvider = new requestheaders.ClientVersionHeaderProvider(1, null);
                headers[5] = new Pair("X-Zendesk-Client-Version", clientVersionProvider);
                // toSet keeps array order and drops equal pairs. Pair equality compares both
                // parts, and every value provider is a new object, so all six pairs stay, e.g. a
                // set of size 6.
                Set set = ArraysKt.toSet(headers);
                return new AsciiHeaderInterceptor(set);
            }
            // Same six header names and order as case 1, with value providers from the
            // messagingrequestheaders package.
            default: {
                LocaleHolder localeHolder = (LocaleHolder) this.provider.get();
                Pair[] headers = new Pair[6];
                messagingrequestheaders.AcceptHeaderProvider acceptProvider = new messagingrequestheaders.AcceptHeaderProvider(1, null);
                headers[0] = new Pair("Accept", acceptProvider);
                messagingrequestheaders.ContentTypeHeaderProvider contentTypeProvider = new messagingrequestheaders.ContentTypeHeaderProvider(1, null);
                headers[1] = new Pair("Content-Type", contentTypeProvider);
                messagingrequestheaders.AcceptLanguageHeaderProvider acceptLanguageProvider = new messagingrequestheaders.AcceptLanguageHeaderProvider(localeHolder, null);
                headers[2] = new Pair("Accept-Language", acceptLanguageProvider);
                messagingrequestheaders.UserAgentHeaderProvider userAgentProvider = new messagingrequestheaders.UserAgentHeaderProvider(1, null);
                headers[3] = new Pair("User-Agent", userAgentProvider);
                messagingrequestheaders.ClientHeaderProvider clientProvider = new messagingrequestheaders.ClientHeaderProvider(1, null);
                headers[4] = new Pair("X-Zendesk-Client", clientProvider);
                messagingrequestheaders.ClientVersionHeaderProvider clientVersionProvider = new messagingrequestheaders.ClientVersionHeaderProvider(1, null);
                headers[5] = new Pair("X-Zendesk-Client-Version", clientVersionProvider);
                Set set = ArraysKt.toSet(headers);
                return new AsciiHeaderInterceptor(set);
            }
        }
    }

    /**
     * The first argument is ignored; the third sets which branch get() takes.
     */
    public RequestHeadersProvider(Object unused, Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    /**
     * Fixes id at 0, so get() always builds an InitialLoadJob.
     */
    public RequestHeadersProvider(Provider provider) {
        this.id = 0;
        this.provider = provider;
    }
}
