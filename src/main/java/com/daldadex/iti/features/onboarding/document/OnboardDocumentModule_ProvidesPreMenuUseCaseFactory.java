/*
 * Turns a LoginRepository into a PreMenuUseCase through
 * OnboardDocumentModule.providesPreMenuUseCase. get() and providePreMenuUseCase both end in the
 * static proxy method, which calls the module and checks the result. The module reference is fixed
 * at construction, while the repository is pulled from its provider on each call.
 */
package com.daldadex.iti.features.onboarding.document;

import com.daldadex.iti.domain.login.LoginRepository;
import com.daldadex.iti.domain.login.usecases.PreMenuUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardDocumentModule_ProvidesPreMenuUseCaseFactory implements Factory<PreMenuUseCase> {
  private final OnboardDocumentModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public OnboardDocumentModule_ProvidesPreMenuUseCaseFactory(OnboardDocumentModule module,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public PreMenuUseCase get() {
    return providePreMenuUseCase();
  }

  public PreMenuUseCase providePreMenuUseCase() {
    // If the repository provider throws, the module method is not reached.
    return proxyProvidePreMenuUseCase(module, loginRepositoryProvider.get());
  }

  public static OnboardDocumentModule_ProvidesPreMenuUseCaseFactory create(
      OnboardDocumentModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new OnboardDocumentModule_ProvidesPreMenuUseCaseFactory(module, loginRepositoryProvider);
  }

  /**
   * Callable without a factory; a null from the module yields NullPointerException rather than a
   * null use case.
   */
  public static PreMenuUseCase proxyProvidePreMenuUseCase(OnboardDocumentModule instance,
      LoginRepository loginRepository) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesPreMenuUseCase(loginRepository));
  }
}
