/*
 * Supplies the request reissue view model, which the module builds from the reissue list use case.
 * Construction only stores the module and the use case provider. Each get or createViewModel call
 * resolves the use case and asks the module's provideRequestReissueViewModel for the view model.
 * If the module returns null, Preconditions.checkNotNull throws NullPointerException.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidRequestReissueListUseCase;
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory
        implements
        Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidRequestReissueListUseCase> requestReissueListUseCase;

    /**
     * Raw Factory entry point; the returned Object is the PrepaidRequestReissueViewModel from
     * createViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory(
            ProvidingModule module,
            Provider<PrepaidRequestReissueListUseCase> requestReissueListUseCase) {
        this.module = module;
        this.requestReissueListUseCase = requestReissueListUseCase;
    }

    /**
     * Resolves the use case on every call, so two calls may receive different use case instances
     * depending on how the provider is scoped.
     */
    public PrepaidRequestReissueViewModel createViewModel() {
        return provideRequestReissueViewModel(module,
                requestReissueListUseCase.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory create(
            ProvidingModule module,
            Provider<PrepaidRequestReissueListUseCase> requestReissueListUseCase) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidRequestReissueViewModelFactory(
                module,
                requestReissueListUseCase);
    }

    /**
     * Static path for a use case already resolved elsewhere.
     */
    public static PrepaidRequestReissueViewModel provideRequestReissueViewModel(
            ProvidingModule module,
            PrepaidRequestReissueListUseCase requestReissueListUseCase) {
        return Preconditions.checkNotNull(
                module.provideRequestReissueViewModel(requestReissueListUseCase));
    }
}
