/*
 * Supplies PrepaidUnlockCardViewModel instances to Dagger. createViewModel() takes a
 * PrepaidUnlockCardUseCase from its provider and hands it to the module's
 * providePrepaidUnlockCardViewModel. get() only delegates to createViewModel(). The static
 * provideUnlockCardViewModel lets callers that already hold a use case skip the provider. Nothing
 * is cached, so each get() resolves the use case again and invokes the module again.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidUnlockCardUseCase;
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory implements Factory {
  private final PrepaidModule.ProvidingModule providingModule;

  /**
   * Only queried inside createViewModel(), not at construction, so the use case is obtained each
   * time a view model is requested.
   */
  private final Provider<PrepaidUnlockCardUseCase> useCaseProvider;

  @Override
  public Object get() {
    return createViewModel();
  }


  public PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidUnlockCardUseCase> useCaseProvider) {

    this.providingModule = providingModule;
    this.useCaseProvider = useCaseProvider;
  }

  public PrepaidUnlockCardViewModel createViewModel() {
    
    return provideUnlockCardViewModel(providingModule, useCaseProvider.get());
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory create(
      PrepaidModule.ProvidingModule providingModule, 
      Provider<PrepaidUnlockCardUseCase> useCaseProvider) {

    return new PrepaidModule_ProvidingModule_ProvidePrepaidUnlockCardViewModelFactory(providingModule, useCaseProvider);
  }

  public static PrepaidUnlockCardViewModel provideUnlockCardViewModel(PrepaidModule.ProvidingModule providingModule, PrepaidUnlockCardUseCase unlockCardUseCase) {
    // A null from the module raises NullPointerException here instead of returning a null view
    // model.
    return Preconditions.checkNotNull(providingModule.providePrepaidUnlockCardViewModel(unlockCardUseCase));
  }
}
