/*
 * Supplies the temporary lock card use case by passing the prepaid repository to the module's
 * provideTemporaryLockCard. The constructor, reached through create, stores the module and
 * repository provider without calling either. Each get or createUseCase call resolves the
 * repository afresh and rejects a null module result with Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidTemporaryLockCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryLockCardUseCaseFactory implements
        Factory {

    private Provider<PrepaidRepository> repository;

    private ProvidingModule module;

    public PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryLockCardUseCaseFactory(ProvidingModule module,
                                                                                    Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryLockCardUseCaseFactory create(
            ProvidingModule module, Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidTemporaryLockCardUseCaseFactory(module, repository);
    }

    /**
     * Untyped Factory entry point returning the use case from createUseCase.
     */
    @Override
    public Object get() {
        return createUseCase();
    }

    /**
     * A failure in the repository provider surfaces here, before the module is called.
     */
    public PrepaidTemporaryLockCardUseCase createUseCase() {
        return provideTemporaryLockCard(module,
                repository.get());
    }

    /**
     * Static form for an already-resolved repository; it throws NullPointerException instead of
     * returning null.
     */
    public static PrepaidTemporaryLockCardUseCase provideTemporaryLockCard(ProvidingModule module,
                                                                           PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.provideTemporaryLockCard(repository));
    }
}
