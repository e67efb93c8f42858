/*
 * Supplies a GetActivityInfo for Dagger through the module's provideGetActivityInfo method, which
 * takes no dependencies, and fails with NullPointerException if that method returns null.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthModule_OAuthModuleProviding_ProvidesGetActivityInfoImplFactory implements Factory<GetActivityInfo> {
  private OAuthModule.OAuthModuleProviding providing;

  public OAuthModule_OAuthModuleProviding_ProvidesGetActivityInfoImplFactory(
      OAuthModule.OAuthModuleProviding providing) {
    this.providing = providing;
  }

  @Override
  public GetActivityInfo get() {
    // Delegates to the static helper, so code holding only the module can get the same
    // null-checked result without a factory instance.
    return provideGetActivityInfoImpl(providing);
  }

  public static GetActivityInfo provideGetActivityInfoImpl(
      OAuthModule.OAuthModuleProviding instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetActivityInfo());
  }
}
