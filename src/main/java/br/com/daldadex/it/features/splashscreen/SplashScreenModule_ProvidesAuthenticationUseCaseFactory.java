/*
 * Supplies an AuthenticationUseCase to the dependency graph by handing an API repository, an
 * address repository and a local repository to SplashScreenModule. get() draws one instance from
 * each provider and passes them to the static method, which calls the module and rejects a null
 * result. Both paths therefore build the use case the same way.
 */
package br.com.daldadex.it.features.splashscreen;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;

import com.daldadex.iti.common.domain.address.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashScreenModule_ProvidesAuthenticationUseCaseFactory implements Factory<AuthenticationUseCase> {
  /**
   * The same module instance is used on every get(), so whatever it keeps between calls is shared
   * by all use cases this factory builds.
   */
  private final SplashScreenModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public SplashScreenModule_ProvidesAuthenticationUseCaseFactory(SplashScreenModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AuthenticationUseCase get() {
    // Java evaluates arguments left to right, so the API, address and local providers are asked in
    // that order; a throw from one stops the later ones, and the module is not called.
    return providesAuthenticationUseCase(module, apiRepositoryProvider.get(), addressRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static SplashScreenModule_ProvidesAuthenticationUseCaseFactory create(SplashScreenModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Equivalent to the constructor with the same four arguments; providers are only stored here,
    // so nothing is built until get() runs.
    return new SplashScreenModule_ProvidesAuthenticationUseCaseFactory(module, apiRepositoryProvider, addressRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the repositories and skip the providers; the
   * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthenticationUseCase providesAuthenticationUseCase(SplashScreenModule module,
      ApiRepository apiRepository, AddressRepository addressRepository,
      LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(module.providesAuthenticationUseCase(apiRepository, addressRepository, localRepository));
  }
}
