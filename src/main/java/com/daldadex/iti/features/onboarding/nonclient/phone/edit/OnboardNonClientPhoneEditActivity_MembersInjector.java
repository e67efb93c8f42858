/*
 * Sets the view model field of the phone-edit activity. The injectMembers method asks the stored
 * provider for a view model and passes it to the static injectViewModel, which assigns it to the
 * field.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardNonClientPhoneEditActivity_MembersInjector implements MembersInjector<OnboardNonClientPhoneEditActivity> {
  private Provider<OnboardNonClientPhoneEditViewModel> viewModelProvider;

  public OnboardNonClientPhoneEditActivity_MembersInjector(
      Provider<OnboardNonClientPhoneEditViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OnboardNonClientPhoneEditActivity> create(
      Provider<OnboardNonClientPhoneEditViewModel> viewModelProvider) {
    return new OnboardNonClientPhoneEditActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OnboardNonClientPhoneEditActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OnboardNonClientPhoneEditActivity instance,
      OnboardNonClientPhoneEditViewModel viewModel) {
    // A direct assignment like this needs viewModel to be non-private, with the activity in this
    // package. Activity code that reads the field before injectMembers runs does not see this
    // value.
    instance.viewModel = viewModel;
  }
}
