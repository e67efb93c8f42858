/*
 * Supplies the delete-card simulation use case by passing the prepaid repository to the module's
 * deleteCard method. The constructor keeps the module and repository provider. Each get or
 * createUseCase call resolves the repository again and checks the module's result against null
 * with Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateDeleteCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory
        implements
        Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidRepository> repository;

    /**
     * Raw Factory entry point; returns the use case typed as Object.
     */
    @Override
    public Object get() {
        return createUseCase();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * Fetches the repository from its provider before the module is involved.
     */
    public PrepaidSimulateDeleteCardUseCase createUseCase() {
        return provideSimulateDeleteCard(module,
                repository.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory create(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidSimulateDeleteUseCaseFactory(module,
                repository);
    }

    /**
     * Static form for an already-resolved repository; the module method used here is deleteCard,
     * whose name differs from this factory's.
     */
    public static PrepaidSimulateDeleteCardUseCase provideSimulateDeleteCard(ProvidingModule module,
                                                                             PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.deleteCard(repository));
    }
}
