/*
 * Fills the viewModel field of a RequestValueActivity with a RequestValueViewModel from its
 * Provider on each injectMembers call; the static injectViewModel sets the field directly for
 * callers that already hold a view model.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestvalue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestValueActivity_MembersInjector implements MembersInjector<RequestValueActivity> {
  @Override
  public void injectMembers(RequestValueActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  private final Provider<RequestValueViewModel> viewModelProvider;

  public RequestValueActivity_MembersInjector(Provider<RequestValueViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(
      br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity instance,
      RequestValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
