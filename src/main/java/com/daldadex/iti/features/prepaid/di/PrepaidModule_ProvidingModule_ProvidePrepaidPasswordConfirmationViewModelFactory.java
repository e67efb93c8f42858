/*
 * Supplies the prepaid password confirmation view model from two simulation use cases, one for
 * card creation and one for reissue. Both are resolved from their providers and passed to the
 * module's providePasswordConfirmationViewModel. The fields are final and set once in the
 * constructor, which create wraps. get and createViewModel do the resolution on every call without
 * caching. A null return from the module becomes a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateCreateCardUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidSimulateRequestReissueUseCase;
import com.daldadex.iti.features.prepaid.presentation.password.confirmation.PrepaidPasswordConfirmationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory implements Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCase;

    private final Provider<PrepaidSimulateRequestReissueUseCase> simulateRequestReissueUseCase;

    /**
     * Satisfies the raw Factory contract; the result is the view model from createViewModel,
     * returned as Object.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory(
            ProvidingModule module,
            Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCase,
            Provider<PrepaidSimulateRequestReissueUseCase> simulateRequestReissueUseCase) {
        this.module = module;
        this.simulateCreateCardUseCase = simulateCreateCardUseCase;
        this.simulateRequestReissueUseCase = simulateRequestReissueUseCase;
    }

    /**
     * The create-card provider is called before the reissue provider, following argument order,
     * and the module is reached only after both return.
     */
    public PrepaidPasswordConfirmationViewModel createViewModel() {
        return providePasswordConfirmationViewModel(module,
                simulateCreateCardUseCase.get(),
                simulateRequestReissueUseCase.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory create(
            ProvidingModule module,
            Provider<PrepaidSimulateCreateCardUseCase> simulateCreateCardUseCase,
            Provider<PrepaidSimulateRequestReissueUseCase> simulateRequestReissueUseCase) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidPasswordConfirmationViewModelFactory(
                module,
                simulateCreateCardUseCase,
                simulateRequestReissueUseCase);
    }

    /**
     * Usable on its own with use cases already in hand; it keeps the non-null guarantee, so
     * callers never get null back.
     */
    public static PrepaidPasswordConfirmationViewModel providePasswordConfirmationViewModel(
            ProvidingModule module,
            PrepaidSimulateCreateCardUseCase simulateCreateCardUseCase,
            PrepaidSimulateRequestReissueUseCase simulateRequestReissueUseCase) {
        return Preconditions.checkNotNull(
                module.providePasswordConfirmationViewModel(
                        simulateCreateCardUseCase,
                        simulateRequestReissueUseCase));
    }
}
