/*
 * Builds an AwsTogglesFacade by taking the current OnboardSession from its provider and handing it
 * to ProvidingModule.provideAwsFacade; the static provideAwsFacade can also be called directly
 * with a session that is already resolved.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory implements Factory<AwsTogglesFacade> {
  private final OnboardingModule.ProvidingModule module;

  private final Provider<OnboardSession> sessionProvider;

  public OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory(
      OnboardingModule.ProvidingModule module, Provider<OnboardSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AwsTogglesFacade get() {
    // The session is fetched on every call and nothing is cached, so each get() asks the module
    // again.
    return provideAwsFacade(module, sessionProvider.get());
  }

  public static OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory create(
      OnboardingModule.ProvidingModule module, Provider<OnboardSession> sessionProvider) {
    return new OnboardingModule_ProvidingModule_ProvideAwsFacadeFactory(module, sessionProvider);
  }

  public static AwsTogglesFacade provideAwsFacade(
      OnboardingModule.ProvidingModule instance, OnboardSession session) {
    // A null from the module raises NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAwsFacade(session));
  }
}
