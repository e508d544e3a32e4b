/*
 * Reports the current locale as a BCP 47 language tag through a one-argument suspend function. The
 * holder is queried on every run, so a locale it returns later shows up in the next result.
 */
package zendesk.messaging.config;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import locale.LocaleHolder;

public final class LanguageTagProvider extends SuspendLambda implements Function1<Object, Object> {
    public final LocaleHolder localeHolder;

    public LanguageTagProvider(LocaleHolder localeHolder2, Continuation continuation) {
        super(1, continuation);
        this.localeHolder = localeHolder2;
    }

    /**
     * Every new instance shares this holder, so all runs read the same locale source.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new LanguageTagProvider(this.localeHolder, continuation);
    }

    /**
     * Unlike the constant providers, this returns whatever the fresh instance's body produces.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((LanguageTagProvider) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes for the Unit argument that invoke supplies.
        kotlin.ResultKt.throwOnFailure(obj);
        // For example, a locale for English in the United States yields "en-US".
        return this.localeHolder.getLocale().toLanguageTag();
    }
}
