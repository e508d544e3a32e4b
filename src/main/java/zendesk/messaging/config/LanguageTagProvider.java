package zendesk.messaging.config;

import Ol.D_2;

import Vl.i_2;

import Tl.c_2;

import dm.e_2;

import locale.LocaleHolder;

public final class LanguageTagProvider extends i_2 implements e_2 {
    public final LocaleHolder localeHolder;

    public LanguageTagProvider(LocaleHolder localeHolder2, c_2 continuation) {
        this.localeHolder = localeHolder2;
        super(1, continuation);
    }

    /**
     * The new instance shares this holder, so every copy reads the holder's current locale.
     */
    @Override
    public final c_2 create(c_2 continuation) {
        return new LanguageTagProvider(this.localeHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LanguageTagProvider) create((c_2) obj)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ul.a_2 coroutineSingletons = Ul.a_2.COROUTINE_SUSPENDED;
        j6.a_2.x0(obj);
        // Read per call, so a later locale change is picked up; Locale.US gives "en-US".
        return this.localeHolder.getLocale().toLanguageTag();
    }
}
