/*
 * Supplies the view model that shows a card password, which the module builds from the card
 * password lookup use case. The constructor and create only store the module and provider. Each
 * get or createViewModel call resolves the use case and calls the module's
 * provideShowPasswordViewModel. A null result is rejected via Preconditions.checkNotNull.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.di.PrepaidModule.ProvidingModule;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetCardPasswordUseCase;
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class implementation using the factory generator from Dagger.
 */
public final class PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory implements
        Factory {

    private final ProvidingModule module;

    private final Provider<PrepaidGetCardPasswordUseCase> getCardPasswordUseCase;

    /**
     * Untyped Factory entry point delegating to createViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory(
            ProvidingModule module,
            Provider<PrepaidGetCardPasswordUseCase> getCardPasswordUseCase) {
        this.module = module;
        this.getCardPasswordUseCase = getCardPasswordUseCase;
    }

    /**
     * The provider is called before the module, so a failing lookup stops construction.
     */
    public PrepaidShowPasswordViewModel createViewModel() {
        return provideShowPasswordViewModel(module,
                getCardPasswordUseCase.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory create(
            ProvidingModule module,
            Provider<PrepaidGetCardPasswordUseCase> getCardPasswordUseCase) {
        return new PrepaidModule_ProvidingModule_ProvidePrepaidShowPasswordCardViewModelFactory(
                module,
                getCardPasswordUseCase);
    }

    /**
     * Static form for a use case already in hand; it returns the module's view model or throws
     * NullPointerException, never null.
     */
    public static PrepaidShowPasswordViewModel provideShowPasswordViewModel(
            ProvidingModule module,
            PrepaidGetCardPasswordUseCase getCardPasswordUseCase) {
        return Preconditions.checkNotNull(
                module.provideShowPasswordViewModel(getCardPasswordUseCase));
    }
}
