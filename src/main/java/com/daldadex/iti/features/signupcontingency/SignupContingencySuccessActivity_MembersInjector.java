/*
 * Sets the router field of a SignupContingencySuccessActivity from a single provider, with a
 * static create method and a static setter as alternatives to the constructor and injectMembers.
 */
package com.daldadex.iti.features.signupcontingency;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupContingencySuccessActivity_MembersInjector implements MembersInjector<SignupContingencySuccessActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  public SignupContingencySuccessActivity_MembersInjector(Provider<ModularizationRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SignupContingencySuccessActivity> create(Provider<ModularizationRouter> routerProvider) {
    return new SignupContingencySuccessActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SignupContingencySuccessActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(SignupContingencySuccessActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
