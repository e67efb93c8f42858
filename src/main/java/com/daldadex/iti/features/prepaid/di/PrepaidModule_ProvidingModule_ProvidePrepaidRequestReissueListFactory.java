/*
 * Supplies the reissue list use case, which needs both the prepaid repository and the reissue
 * response mapper. The constructor keeps the module and the two providers. Each get or
 * createUseCase call resolves the repository, then the mapper, and passes both to the module's
 * provideRequestReissueList. A null result is rejected through Preconditions.checkNotNull, and no
 * value is cached between calls.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.mapper.PrepaidReissueResponseMapper;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidRequestReissueListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory implements
        Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidRepository> repository;

    /**
     * Second dependency, resolved after the repository on every call.
     */
    private final Provider<PrepaidReissueResponseMapper> reissueResponseMapper;

    /**
     * Untyped Factory entry point that returns the use case from createUseCase.
     */
    @Override
    public Object get() {
        return createUseCase();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory(
            ProvidingModule module,
            Provider<PrepaidRepository> repository,
            Provider<PrepaidReissueResponseMapper> reissueResponseMapper) {
        this.module = module;
        this.repository = repository;
        this.reissueResponseMapper = reissueResponseMapper;
    }

    public PrepaidRequestReissueListUseCase createUseCase() {
        return provideRequestReissueList(module,
                repository.get(),
                reissueResponseMapper.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory create(
            ProvidingModule module,
            Provider<PrepaidRepository> repository,
            Provider<PrepaidReissueResponseMapper> reissueResponseMapper) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueListFactory(
                module,
                repository,
                reissueResponseMapper);
    }

    /**
     * Static form taking already-resolved dependencies. It passes repository and mapper in the
     * same order the module method takes them, and throws NullPointerException if the module
     * returns null.
     */
    public static PrepaidRequestReissueListUseCase provideRequestReissueList(
            ProvidingModule module,
            PrepaidRepository repository,
            PrepaidReissueResponseMapper reissueResponseMapper) {
        return Preconditions.checkNotNull(
                module.provideRequestReissueList(repository, reissueResponseMapper));
    }
}
