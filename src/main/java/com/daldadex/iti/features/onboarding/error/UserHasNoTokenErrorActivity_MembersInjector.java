package com.daldadex.iti.features.onboarding.error;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Assigns the router directly to the activity field. This compiles only while that field stays
 * non-private.
 */
public final class UserHasNoTokenErrorActivity_MembersInjector implements MembersInjector<UserHasNoTokenErrorActivity> {
  public static void injectOnboardingRouter(UserHasNoTokenErrorActivity instance,
      ModularizationRouter onboardingRouter) {
    instance.onboardingRouter = onboardingRouter;
  }
}
