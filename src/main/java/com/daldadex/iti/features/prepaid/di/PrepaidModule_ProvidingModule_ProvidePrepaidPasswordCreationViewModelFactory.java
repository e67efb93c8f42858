/*
 * Supplies the prepaid password creation view model from one password validation use case. The
 * constructor, reached through create, only stores the module and provider. Each get or
 * createViewModel call fetches the use case from the provider and asks the module for the view
 * model. A null result is rejected with Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidValidatePasswordUseCase;
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory implements Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidValidatePasswordUseCase> validatePasswordUseCase;

    /**
     * Raw Factory entry point; returns the typed result of createViewModel as Object.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory(
            ProvidingModule module,
            Provider<PrepaidValidatePasswordUseCase> validatePasswordUseCase) {
        this.module = module;
        this.validatePasswordUseCase = validatePasswordUseCase;
    }

    /**
     * If the provider throws, the module method is never called.
     */
    public PrepaidPasswordCreationViewModel createViewModel() {
        return providePasswordCreationViewModel(module,
                validatePasswordUseCase.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory create(
            ProvidingModule module,
            Provider<PrepaidValidatePasswordUseCase> validatePasswordUseCase) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidPasswordCreationViewModelFactory(
                module,
                validatePasswordUseCase);
    }

    /**
     * Static path for callers that already hold the use case; it throws NullPointerException
     * rather than returning null.
     */
    public static PrepaidPasswordCreationViewModel providePasswordCreationViewModel(
            ProvidingModule module,
            PrepaidValidatePasswordUseCase validatePasswordUseCase) {
        return Preconditions.checkNotNull(
                module.providePasswordCreationViewModel(
                        validatePasswordUseCase));
    }
}
