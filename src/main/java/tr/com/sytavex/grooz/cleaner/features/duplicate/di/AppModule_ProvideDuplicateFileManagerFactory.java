/*
 * Supplies a DuplicateFileManager to Dagger by pulling a Context, a DeleteDuplicateUseCase, a
 * GetDuplicateUseCase and a DuplicateListProvider from four injected providers and passing them to
 * AppModule.INSTANCE. The constructor is private, so create is the only way to build the factory.
 * Each get call resolves the four dependencies in order and hands them to the static provide
 * method, which rejects a null manager.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager.DuplicateFileManager;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase;

public final class AppModule_ProvideDuplicateFileManagerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider deleteDuplicateUseCaseProvider;
    private final Provider duplicateListProvider;
    private final Provider getDuplicateUseCaseProvider;

    /**
     * Providers must come in the order context, delete use case, get use case, list provider,
     * because the casts in get assume that order; swapping two would throw ClassCastException.
     */
    private AppModule_ProvideDuplicateFileManagerFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.deleteDuplicateUseCaseProvider = provider2;
        this.getDuplicateUseCaseProvider = provider3;
        this.duplicateListProvider = provider4;
    }

    @Override
    public DuplicateFileManager get() {
        return provideDuplicateFileManager((Context) this.contextProvider.get(), (DeleteDuplicateUseCase) this.deleteDuplicateUseCaseProvider.get(), (GetDuplicateUseCase) this.getDuplicateUseCaseProvider.get(), (DuplicateListProvider) this.duplicateListProvider.get());
    }

    public static AppModule_ProvideDuplicateFileManagerFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new AppModule_ProvideDuplicateFileManagerFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Usable directly when all four dependencies are already at hand, skipping the providers.
     */
    public static DuplicateFileManager provideDuplicateFileManager(Context context, DeleteDuplicateUseCase deleteDuplicateUseCase, GetDuplicateUseCase getDuplicateUseCase, DuplicateListProvider duplicateListProvider2) {
        DuplicateFileManager manager = AppModule.INSTANCE.provideDuplicateFileManager(context, deleteDuplicateUseCase, getDuplicateUseCase, duplicateListProvider2);
        // A null result from the module fails here with a NullPointerException, so get never
        // returns a null manager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
