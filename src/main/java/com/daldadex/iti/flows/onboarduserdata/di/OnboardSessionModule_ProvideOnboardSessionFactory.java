/*
 * Exposes OnboardSessionModule.provideOnboardSession to injection. get() and direct callers both
 * go through the static provideOnboardSession, and each call asks the module again.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardSessionModule_ProvideOnboardSessionFactory implements Factory<OnboardSession> {
  private final OnboardSessionModule module;

  public OnboardSessionModule_ProvideOnboardSessionFactory(OnboardSessionModule module) {
    this.module = module;
  }

  @Override
  public OnboardSession get() {
    return provideOnboardSession(module);
  }

  public static OnboardSessionModule_ProvideOnboardSessionFactory create(OnboardSessionModule module) {
    return new OnboardSessionModule_ProvideOnboardSessionFactory(module);
  }

  public static OnboardSession provideOnboardSession(OnboardSessionModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module's provider method
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOnboardSession());
  }
}
