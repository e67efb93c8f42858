/*
 * Produces a DeepLinkRedirectionViewModel by resolving a GetDeeplinkIntentUseCase from
 * useCaseProvider and handing it to the constructor in the static overload.
 */
package com.daldadex.iti.flows.deeplink.viewmodel;

import com.daldadex.iti.flows.deeplink.domain.usecase.GetDeeplinkIntentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkRedirectionViewModel_Factory implements Factory<DeepLinkRedirectionViewModel> {
  private Provider<GetDeeplinkIntentUseCase> useCaseProvider;

  @Override
  public DeepLinkRedirectionViewModel get() {
    return createViewModel();
  }

  public DeepLinkRedirectionViewModel createViewModel() {
    return createViewModel(useCaseProvider.get());
  }

  public static DeepLinkRedirectionViewModel createViewModel(
      GetDeeplinkIntentUseCase useCaseProvider) {
    // The parameter name ends in Provider, but it holds the resolved use case, not a Provider.
    return new DeepLinkRedirectionViewModel(useCaseProvider);
  }
}
