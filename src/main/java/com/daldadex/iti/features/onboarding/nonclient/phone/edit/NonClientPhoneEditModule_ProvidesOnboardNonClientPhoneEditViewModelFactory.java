/*
 * Builds the phone-edit view model through the module's provideViewModel method for Dagger. The
 * get method pulls a ValidateAreaCodeUseCase from its provider and hands it, with the stored
 * module, to the static provideViewModel. That method calls the module and throws instead of
 * returning null. The constructor and create only store the module and provider, so no use case is
 * fetched until get runs.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit;

import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory implements Factory<OnboardNonClientPhoneEditViewModel> {
  private final NonClientPhoneEditModule module;

  private final Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

  public NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory(
      NonClientPhoneEditModule module,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider) {
    this.module = module;
    this.validateAreaCodeUseCaseProvider = validateAreaCodeUseCaseProvider;
  }

  @Override
  public OnboardNonClientPhoneEditViewModel get() {
    // The provider's get runs on every call, so how that provider is bound decides whether two
    // view models share one use case.
    return provideViewModel(module, validateAreaCodeUseCaseProvider.get());
  }

  public static NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory create(
      NonClientPhoneEditModule module,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider) {
    return new NonClientPhoneEditModule_ProvidesOnboardNonClientPhoneEditViewModelFactory(module, validateAreaCodeUseCaseProvider);
  }

  public static OnboardNonClientPhoneEditViewModel provideViewModel(
      NonClientPhoneEditModule instance, ValidateAreaCodeUseCase validateAreaCodeUseCase) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(validateAreaCodeUseCase));
  }
}
