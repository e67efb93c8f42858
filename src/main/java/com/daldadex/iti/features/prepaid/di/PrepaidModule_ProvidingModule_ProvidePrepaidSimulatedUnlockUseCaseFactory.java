/*
 * Supplies the temporary-unlock simulation use case by passing the prepaid repository to the
 * module's simulatedUnlock method. The fields are set only in the constructor, which create wraps.
 * Each get or createUseCase call resolves the repository and asks the module again. A null result
 * is rejected by Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateTemporaryUnlockCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidSimulatedUnlockUseCaseFactory implements
        Factory {

    private ProvidingModule module;

    private Provider<PrepaidRepository> repository;

    public PrepaidModule_ProvidingModule_ProvidePrepaidSimulatedUnlockUseCaseFactory(
        ProvidingModule module,
        Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidSimulatedUnlockUseCaseFactory create(
        ProvidingModule module,
        Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidSimulatedUnlockUseCaseFactory(module, repository);
    }

    /**
     * Raw Factory entry point delegating to createUseCase.
     */
    @Override
    public Object get() {
        return createUseCase();
    }

    /**
     * Resolves the repository on every call; nothing is cached.
     */
    public PrepaidSimulateTemporaryUnlockCardUseCase createUseCase() {
        return provideSimulatedUnlock(module,
                repository.get());
    }

    /**
     * Static form for a repository already in hand; it never returns null.
     */
    public static PrepaidSimulateTemporaryUnlockCardUseCase provideSimulatedUnlock(
            ProvidingModule module,
            PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.simulatedUnlock(repository));
    }
}
