package com.daldadex.iti.features.signupcontingency;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * Assigns the router field directly, so it must stay non-private within this package.
 */
public final class SignupContingencySuccessActivity_MembersInjector implements MembersInjector<SignupContingencySuccessActivity> {
  public static void injectRouter(SignupContingencySuccessActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
