/*
 * Sets the single onboardingRouter field of a UserHasNoTokenErrorActivity. injectMembers reads the
 * held Provider once per call and passes the value to the static setter, which a caller that
 * already has a router can also use directly.
 */
package com.daldadex.iti.features.onboarding.error;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserHasNoTokenErrorActivity_MembersInjector implements MembersInjector<UserHasNoTokenErrorActivity> {
  private final Provider<ModularizationRouter> onboardingRouterProvider;

  public UserHasNoTokenErrorActivity_MembersInjector(Provider<ModularizationRouter> onboardingRouterProvider) {
    this.onboardingRouterProvider = onboardingRouterProvider;
  }

  public static MembersInjector<UserHasNoTokenErrorActivity> create(Provider<ModularizationRouter> onboardingRouterProvider) {
    return new UserHasNoTokenErrorActivity_MembersInjector(onboardingRouterProvider);
  }

  @Override
  public void injectMembers(UserHasNoTokenErrorActivity instance) {
    injectOnboardingRouter(instance, onboardingRouterProvider.get());
  }

  /**
   * Plain field assignment; a second call replaces the earlier router.
   */
  public static void injectOnboardingRouter(UserHasNoTokenErrorActivity instance,
      ModularizationRouter onboardingRouter) {
    instance.onboardingRouter = onboardingRouter;
  }
}
