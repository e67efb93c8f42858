/*
 * Supplies a VerifyBrowser to Dagger by taking a GetActivityInfoImpl from its provider and passing
 * it to the module's provideVerifyBrowser method. The module receives the concrete
 * GetActivityInfoImpl type, not the GetActivityInfo interface, so the provider given here must
 * produce that implementation class. A null return from the module raises NullPointerException.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl;
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthModule_OAuthModuleProviding_ProvidesVerifyBrowserImplFactory implements Factory<VerifyBrowser> {
  private OAuthModule.OAuthModuleProviding providing;

  private Provider<GetActivityInfoImpl> getActivityInfoProvider;

  public OAuthModule_OAuthModuleProviding_ProvidesVerifyBrowserImplFactory(
      OAuthModule.OAuthModuleProviding providing,
      Provider<GetActivityInfoImpl> getActivityInfoProvider) {
    this.providing = providing;
    this.getActivityInfoProvider = getActivityInfoProvider;
  }

  public static OAuthModule_OAuthModuleProviding_ProvidesVerifyBrowserImplFactory create(
      OAuthModule.OAuthModuleProviding providing,
      Provider<GetActivityInfoImpl> getActivityInfoProvider) {
    return new OAuthModule_OAuthModuleProviding_ProvidesVerifyBrowserImplFactory(providing, getActivityInfoProvider);
  }

  @Override
  public VerifyBrowser get() {
    // The provider is queried on every call, before the module method runs, so a failure building
    // GetActivityInfoImpl surfaces here rather than at construction.
    return provideVerifyBrowserImpl(providing, getActivityInfoProvider.get());
  }

  public static VerifyBrowser provideVerifyBrowserImpl(OAuthModule.OAuthModuleProviding instance,
      GetActivityInfoImpl getActivityInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyBrowser(getActivityInfo));
  }
}
