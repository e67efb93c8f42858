/*
 * Produces a RedirectionCameraViewModel for Dagger by delegating to the module's provideViewModel
 * with a QR code use case, a transaction use case and a boolean toggle. Each get call pulls a
 * fresh value from all three providers and calls the static provideViewModel. That method forwards
 * to the module and rejects a null result through Preconditions.checkNotNullFromProvides. The
 * static method also lets a caller that already holds the arguments reach the module directly.
 */
package br.com.daldadex.it.features.nativecamera;

import br.com.daldadex.it.model.usecases.QrCodeUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory implements Factory<RedirectionCameraViewModel> {
  private final RedirectionCameraModule module;

  private final Provider<QrCodeUseCase> qrCodeUseCaseProvider;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  private final Provider<Boolean> toggleProvider;

  public RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory(RedirectionCameraModule module,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<Boolean> toggleProvider) {
    this.module = module;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
    this.toggleProvider = toggleProvider;
  }

  @Override
  public RedirectionCameraViewModel get() {
    // toggleProvider.get() returns a Boolean that is unboxed into the primitive parameter, so a
    // null from that provider fails with a NullPointerException before the module is called.
    return provideViewModel(module, qrCodeUseCaseProvider.get(), transactionUseCaseProvider.get(), toggleProvider.get());
  }

  public static RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory create(RedirectionCameraModule module,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<Boolean> toggleProvider) {
    return new RedirectionCameraModule_ProvidesRedirectionCameraViewModelFactory(module, qrCodeUseCaseProvider, transactionUseCaseProvider, toggleProvider);
  }

  public static RedirectionCameraViewModel provideViewModel(RedirectionCameraModule instance,
      QrCodeUseCase qrCodeUseCase, TransactionUseCase transactionUseCase, boolean toggle) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(qrCodeUseCase, transactionUseCase, toggle));
  }
}
