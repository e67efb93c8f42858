/*
 * Puts an OAuthViewModel from its Dagger provider into OAuthActivity's viewModel field. The
 * provider is asked once for each injectMembers call, so each injected activity gets whatever the
 * provider returns at that moment.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OAuthActivity_MembersInjector implements MembersInjector<OAuthActivity> {
  private final Provider<OAuthViewModel> viewModelProvider;

  public OAuthActivity_MembersInjector(Provider<OAuthViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OAuthActivity> create(Provider<OAuthViewModel> viewModelProvider) {
    return new OAuthActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OAuthActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(OAuthActivity instance, OAuthViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
