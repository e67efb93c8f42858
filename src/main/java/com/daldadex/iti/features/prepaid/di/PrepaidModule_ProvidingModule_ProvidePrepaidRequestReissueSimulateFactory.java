/*
 * Supplies the reissue simulation use case from the prepaid repository via the module's
 * provideSimulateRequestReissue. The constructor, reached through create, stores the module and
 * repository provider without calling either. Each get or createUseCase call resolves the
 * repository afresh and guards the module's result with Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateRequestReissueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory implements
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

    public PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * A failure in the repository provider surfaces here, before the module is asked for anything.
     */
    public PrepaidSimulateRequestReissueUseCase createUseCase() {
        return provideSimulateRequestReissue(module,
                repository.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory create(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueSimulateFactory(
                module,
                repository);
    }

    /**
     * Static form for a repository already in hand; it never returns null.
     */
    public static PrepaidSimulateRequestReissueUseCase provideSimulateRequestReissue(
            ProvidingModule module,
            PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.provideSimulateRequestReissue(repository));
    }
}
