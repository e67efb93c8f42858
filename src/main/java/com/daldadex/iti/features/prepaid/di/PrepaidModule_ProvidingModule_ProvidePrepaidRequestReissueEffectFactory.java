/*
 * Supplies the request-reissue effect use case by resolving the prepaid repository from its
 * provider and handing it to the module's provideRequestReissueEffect. create and the constructor
 * only store the module and provider. Each get or createEffect call resolves the repository again
 * and checks the module's result against null.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidEffectRequestReissueUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory implements Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidRepository> repository;

    /**
     * Raw Factory entry point; it delegates to createEffect.
     */
    @Override
    public Object get() {
        return createEffect();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * The repository lookup happens first, so a failing provider prevents the module call.
     */
    public PrepaidEffectRequestReissueUseCase createEffect() {
        return provideRequestReissueEffect(module,
                repository.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory create(
            ProvidingModule module,
            Provider<PrepaidRepository> repository) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueEffectFactory(
                module,
                repository);
    }

    /**
     * Static form for an already-resolved repository; a null from the module becomes a
     * NullPointerException.
     */
    public static PrepaidEffectRequestReissueUseCase provideRequestReissueEffect(
            ProvidingModule module,
            PrepaidRepository repository) {
        return Preconditions.checkNotNull(
                module.provideRequestReissueEffect(repository));
    }
}
