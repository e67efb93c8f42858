/*
 * Supplies the SplashScreenViewModel from four dependencies: the starting-page use case, the
 * onboarding tracker, the AWS toggle use case and the authentication use case. get() asks each
 * provider once and hands the results, with the module, to the static method. The module builds
 * the view model, and the static method turns a null result into an exception instead of returning
 * it.
 */
package br.com.daldadex.it.features.splashscreen;

import br.com.daldadex.it.model.usecases.AuthenticationUseCase;

import com.daldadex.iti.domain.user.usecases.GetStartingPageUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvidesSplashscreenViewModelFactory implements Factory<SplashScreenViewModel> {
  private final SplashScreenModule module;

  private final Provider<GetStartingPageUseCase> getStartingPageUseCaseProvider;

  private final Provider<OnboardingTracker> onboardingTrackerProvider;

  private final Provider<AwsToggleUseCase> awsToggleUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public SplashScreenModule_ProvidesSplashscreenViewModelFactory(SplashScreenModule module,
      Provider<GetStartingPageUseCase> getStartingPageUseCaseProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    // Providers are stored, not called, so no dependency is created until the first get().
    this.module = module;
    this.getStartingPageUseCaseProvider = getStartingPageUseCaseProvider;
    this.onboardingTrackerProvider = onboardingTrackerProvider;
    this.awsToggleUseCaseProvider = awsToggleUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Providers are asked in parameter order: starting-page use case, tracker, toggle, then
    // authentication. If any of them throws, the later ones are not asked and no view model is
    // built.
    return providesSplashscreenViewModel(module, getStartingPageUseCaseProvider.get(), onboardingTrackerProvider.get(), awsToggleUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  public static SplashScreenModule_ProvidesSplashscreenViewModelFactory create(SplashScreenModule module,
      Provider<GetStartingPageUseCase> getStartingPageUseCaseProvider,
      Provider<OnboardingTracker> onboardingTrackerProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    // Equivalent to calling the constructor with the same five arguments; none of them is checked
    // for null here.
    return new SplashScreenModule_ProvidesSplashscreenViewModelFactory(module, getStartingPageUseCaseProvider, onboardingTrackerProvider, awsToggleUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * Usable outside the provider graph, for example with hand-built use cases; the module result
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static SplashScreenViewModel providesSplashscreenViewModel(SplashScreenModule module,
      GetStartingPageUseCase getStartingPageUseCase, OnboardingTracker onboardingTracker,
      AwsToggleUseCase awsToggleUseCase, AuthenticationUseCase authenticationUseCase) {
    // A null from the module becomes a NullPointerException from Preconditions, rather than a null
    // view model reaching the activity.
    return Preconditions.checkNotNullFromProvides(module.providesSplashscreenViewModel(getStartingPageUseCase, onboardingTracker, awsToggleUseCase, authenticationUseCase));
  }
}
