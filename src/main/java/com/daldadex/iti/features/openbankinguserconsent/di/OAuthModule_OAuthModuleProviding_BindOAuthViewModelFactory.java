/*
 * Supplies an OAuthViewModel to Dagger by delegating to the provideViewModel method of the held
 * OAuthModule.OAuthModuleProviding instance. The get method and the static create and
 * provideViewModel helpers all lead to that one module call, and its result is null-checked before
 * being returned.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory implements Factory<OAuthViewModel> {
  private final OAuthModule.OAuthModuleProviding providing;

  public OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory(
      OAuthModule.OAuthModuleProviding providing) {
    this.providing = providing;
  }

  @Override
  public OAuthViewModel get() {
    return provideViewModel(providing);
  }

  public static OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory create(
      OAuthModule.OAuthModuleProviding providing) {
    return new OAuthModule_OAuthModuleProviding_BindOAuthViewModelFactory(providing);
  }

  /**
   * Throws NullPointerException if the module method returns null, because this binding is not
   * declared nullable; nothing is cached, so each call reaches the module again.
   */
  public static OAuthViewModel provideViewModel(OAuthModule.OAuthModuleProviding instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel());
  }
}
