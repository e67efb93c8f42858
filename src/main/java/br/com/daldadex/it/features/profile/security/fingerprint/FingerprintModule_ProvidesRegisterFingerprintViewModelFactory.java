/*
 * Produces a RegisterFingerprintViewModel from one FingerprintUseCase taken from its provider,
 * passed to FingerprintModule.provideRegisterFingerprintViewModel.
 */
package br.com.daldadex.it.features.profile.security.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintModule_ProvidesRegisterFingerprintViewModelFactory implements Factory<RegisterFingerprintViewModel> {
  private final FingerprintModule module;

  private final Provider<FingerprintUseCase> fingerprintUseCaseProvider;

  public FingerprintModule_ProvidesRegisterFingerprintViewModelFactory(FingerprintModule module,
      Provider<FingerprintUseCase> fingerprintUseCaseProvider) {
    this.module = module;
    this.fingerprintUseCaseProvider = fingerprintUseCaseProvider;
  }

  @Override
  public RegisterFingerprintViewModel get() {
    // The use case is fetched on every call. Whether this view model and a FingerprintViewModel
    // share one use case depends on how the FingerprintUseCase provider is bound, not on this
    // class.
    return provideRegisterFingerprintViewModel(module, fingerprintUseCaseProvider.get());
  }

  public static FingerprintModule_ProvidesRegisterFingerprintViewModelFactory create(
      FingerprintModule module, Provider<FingerprintUseCase> fingerprintUseCaseProvider) {
    return new FingerprintModule_ProvidesRegisterFingerprintViewModelFactory(module, fingerprintUseCaseProvider);
  }

  public static RegisterFingerprintViewModel provideRegisterFingerprintViewModel(
      FingerprintModule instance, FingerprintUseCase fingerprintUseCase) {
    // Rejects a null result from the module with a NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterFingerprintViewModel(fingerprintUseCase));
  }
}
