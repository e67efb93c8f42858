/*
 * Gives a management consent fragment its view model. Each injectMembers call asks the provider
 * for a view model and sets it on the fragment's viewModel field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.management;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManagementConsentFragment_MembersInjector implements MembersInjector<ManagementConsentFragment> {
  private final Provider<ManagementConsentViewModel> viewModelProvider;

  public ManagementConsentFragment_MembersInjector(Provider<ManagementConsentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * A factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<ManagementConsentFragment> create(Provider<ManagementConsentViewModel> viewModelProvider) {
    return new ManagementConsentFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ManagementConsentFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes directly to the field, so the field cannot be private.
   */
  public static void injectViewModel(ManagementConsentFragment instance, ManagementConsentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
