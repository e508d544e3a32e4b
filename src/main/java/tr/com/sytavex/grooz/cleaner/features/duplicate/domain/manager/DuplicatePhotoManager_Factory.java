/*
 * Builds a DuplicatePhotoManager by calling its constructor directly with a Context, a
 * DeleteDuplicateUseCase, a GetDuplicateUseCase and a DuplicateListProvider pulled from four
 * providers. Unlike the module provide methods, newInstance has no null check, since a constructor
 * cannot return null. The constructor is private, so create is the only entry point, and get
 * returns a new manager on each call.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.manager;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider.DuplicateListProvider;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.DeleteDuplicateUseCase;
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case.GetDuplicateUseCase;

public final class DuplicatePhotoManager_Factory implements Provider {
    private final Provider contextProvider;
    private final Provider deleteDuplicateUseCaseProvider;
    private final Provider duplicateListProvider;
    private final Provider getDuplicateUseCaseProvider;

    /**
     * Expects providers in the order context, delete use case, get use case, list provider,
     * matching the casts in get; a different order fails with ClassCastException.
     */
    private DuplicatePhotoManager_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.deleteDuplicateUseCaseProvider = provider2;
        this.getDuplicateUseCaseProvider = provider3;
        this.duplicateListProvider = provider4;
    }

    @Override
    public DuplicatePhotoManager get() {
        // All four providers are queried on every call, so each new manager receives whatever
        // instances those providers hand out at that moment.
        return newInstance((Context) this.contextProvider.get(), (DeleteDuplicateUseCase) this.deleteDuplicateUseCaseProvider.get(), (GetDuplicateUseCase) this.getDuplicateUseCaseProvider.get(), (DuplicateListProvider) this.duplicateListProvider.get());
    }

    public static DuplicatePhotoManager_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new DuplicatePhotoManager_Factory(provider, provider2, provider3, provider4);
    }

    public static DuplicatePhotoManager newInstance(Context context, DeleteDuplicateUseCase deleteDuplicateUseCase, GetDuplicateUseCase getDuplicateUseCase, DuplicateListProvider duplicateListProvider2) {
        return new DuplicatePhotoManager(context, deleteDuplicateUseCase, getDuplicateUseCase, duplicateListProvider2);
    }
}
