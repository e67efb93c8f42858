/*
 * Produces a FingerprintViewModel by taking a FingerprintUseCase from its provider and passing it
 * to FingerprintModule.provideFingerprintViewModel.
 */
package br.com.daldadex.it.features.profile.security.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintModule_ProvidesFingerprintViewModelFactory implements Factory<FingerprintViewModel> {
  private final FingerprintModule module;

  private final Provider<FingerprintUseCase> fingerprintUseCaseProvider;

  public FingerprintModule_ProvidesFingerprintViewModelFactory(FingerprintModule module,
      Provider<FingerprintUseCase> fingerprintUseCaseProvider) {
    this.module = module;
    this.fingerprintUseCaseProvider = fingerprintUseCaseProvider;
  }

  @Override
  public FingerprintViewModel get() {
    // Fetches the use case anew on each get() and calls the module again, so a fresh view model is
    // requested every time this factory is asked.
    return provideFingerprintViewModel(module, fingerprintUseCaseProvider.get());
  }

  public static FingerprintModule_ProvidesFingerprintViewModelFactory create(
      FingerprintModule module, Provider<FingerprintUseCase> fingerprintUseCaseProvider) {
    return new FingerprintModule_ProvidesFingerprintViewModelFactory(module, fingerprintUseCaseProvider);
  }

  public static FingerprintViewModel provideFingerprintViewModel(FingerprintModule instance,
      FingerprintUseCase fingerprintUseCase) {
    // Static entry point usable without a factory. It throws NullPointerException through
    // checkNotNullFromProvides if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintViewModel(fingerprintUseCase));
  }
}
