/*
 * Implements a Dagger Factory that produces an AuthInfoUseCase from an ApiRepository by calling
 * LoginModule's authInfoUseCase method. get resolves the repository and goes through the static
 * proxy.
 */
package br.com.daldadex.it.features.login;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.AuthInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesAuthInfoUseCaseFactory implements Factory<AuthInfoUseCase> {
  private final LoginModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public LoginModule_ProvidesAuthInfoUseCaseFactory(LoginModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public AuthInfoUseCase get() {
    // The repository is fetched before the module method runs, so if the ApiRepository provider
    // fails, no use case is built.
    return proxyProvidesAuthInfoUseCase(module, apiRepositoryProvider.get());
  }

  public static LoginModule_ProvidesAuthInfoUseCaseFactory create(LoginModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new LoginModule_ProvidesAuthInfoUseCaseFactory(module, apiRepositoryProvider);
  }

  public static AuthInfoUseCase proxyProvidesAuthInfoUseCase(LoginModule instance,
      ApiRepository apiRepository) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.authInfoUseCase(apiRepository));
  }
}
