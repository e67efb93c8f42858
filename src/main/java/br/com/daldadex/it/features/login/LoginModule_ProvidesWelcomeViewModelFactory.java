/*
 * Implements a Dagger Factory that builds a WelcomeViewModel from an onboarding tracker and the
 * signup toggle use case by calling LoginModule's welcomeViewModel method. get resolves the
 * tracker first, then the toggle, and passes both to the static proxy, which null-checks the
 * result.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.features.welcome.WelcomeViewModel;

import com.daldadex.iti.domain.signupcontingency.usecase.SignupToggleUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesWelcomeViewModelFactory implements Factory<WelcomeViewModel> {
  /**
   * This module is the target of the welcomeViewModel call and is held directly rather than
   * through a provider.
   */
  private final LoginModule module;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<SignupToggleUseCase> signupToggleUseCaseProvider;

  public LoginModule_ProvidesWelcomeViewModelFactory(LoginModule module,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider) {
    this.module = module;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.signupToggleUseCaseProvider = signupToggleUseCaseProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return proxyProvidesWelcomeViewModel(module, onboardingTrackerProvider.get(), signupToggleUseCaseProvider.get());
  }

  public static LoginModule_ProvidesWelcomeViewModelFactory create(LoginModule module,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<SignupToggleUseCase> signupToggleUseCaseProvider) {
    // This only stores the module and the providers; neither the tracker nor the toggle is
    // resolved until get.
    return new LoginModule_ProvidesWelcomeViewModelFactory(module, onboardingTrackerProvider, signupToggleUseCaseProvider);
  }

  public static WelcomeViewModel proxyProvidesWelcomeViewModel(LoginModule instance,
      OnboardingTracker onboardingTracker, SignupToggleUseCase signupToggleUseCase) {
    // Throws NullPointerException if welcomeViewModel returns null, so callers never receive a
    // null view model.
    return Preconditions.checkNotNullFromProvides(instance.welcomeViewModel(onboardingTracker, signupToggleUseCase));
  }
}
