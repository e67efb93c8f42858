/*
 * Builds a CreateIntentForBrowser for Dagger by passing a VerifyBrowserImpl, pulled from its
 * provider, into the module's provideCreateIntentForBrowser method. The provider is resolved only
 * inside get, so each call fetches a VerifyBrowserImpl at that moment rather than when the factory
 * is constructed.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowser;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthModule_OAuthModuleProviding_ProvidesCreateIntentForBrowserImplFactory implements Factory<CreateIntentForBrowser> {
  private OAuthModule.OAuthModuleProviding providing;

  /**
   * Held as a Provider rather than an instance so the dependency is resolved lazily on each get
   * call; whether that yields a shared object depends on its own binding.
   */
  private Provider<VerifyBrowserImpl> verifyBrowserProvider;

  public OAuthModule_OAuthModuleProviding_ProvidesCreateIntentForBrowserImplFactory(
      OAuthModule.OAuthModuleProviding providing, Provider<VerifyBrowserImpl> verifyBrowserProvider) {
    this.providing = providing;
    this.verifyBrowserProvider = verifyBrowserProvider;
  }

  public static OAuthModule_OAuthModuleProviding_ProvidesCreateIntentForBrowserImplFactory create(
      OAuthModule.OAuthModuleProviding providing, Provider<VerifyBrowserImpl> verifyBrowserProvider) {
    return new OAuthModule_OAuthModuleProviding_ProvidesCreateIntentForBrowserImplFactory(providing, verifyBrowserProvider);
  }

  @Override
  public CreateIntentForBrowser get() {
    return provideCreateIntentForBrowserImpl(providing, verifyBrowserProvider.get());
  }

  public static CreateIntentForBrowser provideCreateIntentForBrowserImpl(
      OAuthModule.OAuthModuleProviding instance, VerifyBrowserImpl verifyBrowser) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateIntentForBrowser(verifyBrowser));
  }
}
