/*
 * Gives a received-data tab its view model. Each injectMembers call asks the provider for one and
 * writes it to the fragment's viewModel field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.received;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReceivedSharedDataFragment_MembersInjector implements MembersInjector<ReceivedSharedDataFragment> {
  private final Provider<ReceivedSharedDataViewModel> viewModelProvider;

  public ReceivedSharedDataFragment_MembersInjector(Provider<ReceivedSharedDataViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * A factory that wraps the provider in a new injector.
   */
  public static MembersInjector<ReceivedSharedDataFragment> create(Provider<ReceivedSharedDataViewModel> viewModelProvider) {
    return new ReceivedSharedDataFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReceivedSharedDataFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Sets the field directly, so the field must be visible to this class.
   */
  public static void injectViewModel(ReceivedSharedDataFragment instance, ReceivedSharedDataViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
