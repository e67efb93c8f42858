/*
 * Produces an OnboardRouter by resolving an OnboardSession, an AwsTogglesFacade and a
 * ModularizationRouter from their providers and passing all three to
 * ProvidingModule.provideOnboardRouter. The constructor and create only store the module and
 * providers, so nothing is resolved until get() runs.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory
    implements Factory<OnboardRouter> {
  private final OnboardingModule.ProvidingModule module;

  private final Provider<OnboardSession> sessionProvider;

  /**
   * Supplies the facade passed as the second argument; like the other two providers, it is
   * resolved afresh on each get().
   */
  private final Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardSession> sessionProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnboardRouter get() {
    // Java evaluates the three provider calls left to right, so the session is resolved before the
    // facade and the facade before the router; a provider that throws stops the later ones.
    return provideOnboardRouter(
        module, sessionProvider.get(), awsTogglesFacadeProvider.get(), routerProvider.get());
  }

  public static OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory create(
      OnboardingModule.ProvidingModule module,
      Provider<OnboardSession> sessionProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<ModularizationRouter> routerProvider) {
    return new OnboardingModule_ProvidingModule_ProvideOnboardRouterFactory(
        module, sessionProvider, awsTogglesFacadeProvider, routerProvider);
  }

  public static OnboardRouter provideOnboardRouter(
      OnboardingModule.ProvidingModule instance,
      OnboardSession session,
      AwsTogglesFacade awsFacade,
      ModularizationRouter router) {
    // Rejects a null router from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOnboardRouter(session, awsFacade, router));
  }
}
