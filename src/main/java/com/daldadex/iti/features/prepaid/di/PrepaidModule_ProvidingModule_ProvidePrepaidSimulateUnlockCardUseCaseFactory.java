/*
 * Supplies the unlock-card simulation use case by passing the prepaid repository to the module's
 * unlockCard method. The constructor, reached through create, only stores the module and provider.
 * Each get or createUseCase call resolves the repository afresh and rejects a null module result
 * through Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateUnlockCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory
        implements
        Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidRepository> repository;

    /**
     * Raw Factory entry point; returns the use case as Object.
     */
    @Override
    public Object get() {
        return createUseCase();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * Repository resolution happens first, so a provider failure stops the call before unlockCard
     * runs.
     */
    public PrepaidSimulateUnlockCardUseCase createUseCase() {
        return provideSimulateUnlockCard(module,
                repository.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory create(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidSimulateUnlockCardUseCaseFactory(
                module,
                repository);
    }

    /**
     * Static form for an already-resolved repository; it throws NullPointerException if unlockCard
     * returns null.
     */
    public static PrepaidSimulateUnlockCardUseCase provideSimulateUnlockCard(ProvidingModule module,
                                                                             PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.unlockCard(repository));
    }
}
