/*
 * Creates the phone-edit view model by calling its constructor directly, unlike the module-based
 * factory in the same package. Each call to get fetches a ValidateAreaCodeUseCase from the
 * provider and passes it to newInstance, so each call yields a new view model.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit;

import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNonClientPhoneEditViewModel_Factory implements Factory<OnboardNonClientPhoneEditViewModel> {
  private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

  public OnboardNonClientPhoneEditViewModel_Factory(
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider) {
    this.validateAreaCodeUseCaseProvider = validateAreaCodeUseCaseProvider;
  }

  public static OnboardNonClientPhoneEditViewModel_Factory create(
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider) {
    return new OnboardNonClientPhoneEditViewModel_Factory(validateAreaCodeUseCaseProvider);
  }

  @Override
  public OnboardNonClientPhoneEditViewModel get() {
    return newInstance(validateAreaCodeUseCaseProvider.get());
  }

  public static OnboardNonClientPhoneEditViewModel newInstance(
      ValidateAreaCodeUseCase validateAreaCodeUseCase) {
    // The view model comes from a constructor here, so there is no null check like the one on the
    // module path.
    return new OnboardNonClientPhoneEditViewModel(validateAreaCodeUseCase);
  }
}
