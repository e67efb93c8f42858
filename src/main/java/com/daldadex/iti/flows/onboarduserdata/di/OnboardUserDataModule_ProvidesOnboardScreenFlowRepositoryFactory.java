/*
 * Supplies an OnboardScreenFlowRepository that OnboardUserDataModule builds from an
 * OnboardSession. The factory keeps the module and a session provider. get() resolves the session
 * and delegates to the static provideRepository, which calls the module.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardScreenFlowRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory implements Factory<OnboardScreenFlowRepository> {
  private final OnboardUserDataModule module;

  private final Provider<OnboardSession> sessionProvider;

  public OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory(
      OnboardUserDataModule module, Provider<OnboardSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OnboardScreenFlowRepository get() {
    // A session is resolved on every call, so two repositories built here share one session only
    // if the session provider returns the same instance.
    return provideRepository(module, sessionProvider.get());
  }

  public static OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory create(
      OnboardUserDataModule module, Provider<OnboardSession> sessionProvider) {
    return new OnboardUserDataModule_ProvidesOnboardScreenFlowRepositoryFactory(module, sessionProvider);
  }

  /**
   * get() and direct callers both use this method, and the module's return value passes through
   * Preconditions.checkNotNullFromProvides before reaching either.
   */
  public static OnboardScreenFlowRepository provideRepository(OnboardUserDataModule module,
      OnboardSession session) {
    return Preconditions.checkNotNullFromProvides(module.provideOnboardScreenFlowRepository(session));
  }
}
