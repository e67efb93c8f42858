/*
 * Supplies a GetStartingPageUseCase by passing a UserRepository to SplashScreenModule. get() draws
 * the repository from its provider on each call and delegates to the static method, which invokes
 * the module and throws if it returns null.
 */
package br.com.daldadex.it.features.splashscreen;

import com.daldadex.iti.domain.user.UserRepository;
import com.daldadex.iti.domain.user.usecases.GetStartingPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory implements Factory<GetStartingPageUseCase> {
  /**
   * Held for the factory's lifetime and used on every get().
   */
  private final SplashScreenModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory(SplashScreenModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetStartingPageUseCase get() {
    // A new provider lookup happens on each call; whether the repository or the use case is shared
    // across calls depends on the bindings behind the provider and the module.
    return providesGetStartingPageUseCaseUseCase(module, userRepositoryProvider.get());
  }

  public static SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory create(SplashScreenModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashScreenModule_ProvidesGetStartingPageUseCaseUseCaseFactory(module, userRepositoryProvider);
  }

  /**
   * Same construction as get(), but the repository is passed in directly; the module result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static GetStartingPageUseCase providesGetStartingPageUseCaseUseCase(SplashScreenModule module,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesGetStartingPageUseCaseUseCase(userRepository));
  }
}
