package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowser;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CreateIntentForBrowser from the module. The VerifyBrowserImpl dependency arrives
 * through a provider instead of being held directly.
 */
public final class OAuthModule_OAuthModuleProviding_ProvidesCreateIntentForBrowserImplFactory implements Factory<CreateIntentForBrowser> {
  private OAuthModule.OAuthModuleProviding providing;

  private Provider<VerifyBrowserImpl> verifyBrowserProvider;

  @Override
  public CreateIntentForBrowser get() {
    return provideCreateIntentForBrowserImpl(providing, verifyBrowserProvider.get());
  }

  /**
   * The module takes the concrete VerifyBrowserImpl, but the result is exposed only as the
   * CreateIntentForBrowser type.
   */
  public static CreateIntentForBrowser provideCreateIntentForBrowserImpl(
      OAuthModule.OAuthModuleProviding instance, VerifyBrowserImpl verifyBrowser) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateIntentForBrowser(verifyBrowser));
  }
}
