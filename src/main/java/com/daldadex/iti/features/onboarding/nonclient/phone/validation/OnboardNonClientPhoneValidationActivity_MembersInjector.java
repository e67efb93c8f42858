/*
 * Sets the view model field of the phone-validation activity. The injectMembers method takes one
 * view model from the stored provider and hands it to the static injectViewModel for assignment.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardNonClientPhoneValidationActivity_MembersInjector implements MembersInjector<OnboardNonClientPhoneValidationActivity> {
  private Provider<OnboardNonClientPhoneValidationViewModel> viewModelProvider;

  public OnboardNonClientPhoneValidationActivity_MembersInjector(
      Provider<OnboardNonClientPhoneValidationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientPhoneValidationActivity> create(
      Provider<OnboardNonClientPhoneValidationViewModel> viewModelProvider) {
    return new OnboardNonClientPhoneValidationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardNonClientPhoneValidationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardNonClientPhoneValidationActivity instance,
      OnboardNonClientPhoneValidationViewModel viewModel) {
    // The field is written directly, so it must stay non-private, with the activity in this
    // package. Any read of viewModel that runs before injectMembers does not see this instance.
    instance.viewModel = viewModel;
  }
}
