/*
 * Builds a FingerprintUseCase for Dagger by taking an ApiRepository and a LocalRepository from
 * their providers and passing both to FingerprintModule.provideFingerprintUseCase.
 */
package br.com.daldadex.it.features.profile.security.fingerprint;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and both providers for the whole life of the factory and nothing else.
 */
public final class FingerprintModule_ProvidesFingerprintUseCaseFactory implements Factory<FingerprintUseCase> {
  private final FingerprintModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public FingerprintModule_ProvidesFingerprintUseCaseFactory(FingerprintModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public FingerprintUseCase get() {
    // Both repositories are requested on every call, API first and then local, and the module
    // method runs each time; nothing is kept between calls.
    return provideFingerprintUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static FingerprintModule_ProvidesFingerprintUseCaseFactory create(FingerprintModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new FingerprintModule_ProvidesFingerprintUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Can be called without a factory instance. If the module method returns null,
   * checkNotNullFromProvides throws a NullPointerException instead of passing null on to whatever
   * depends on the use case.
   */
  public static FingerprintUseCase provideFingerprintUseCase(FingerprintModule instance,
      ApiRepository apiRepository, LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintUseCase(apiRepository, localRepository));
  }
}
