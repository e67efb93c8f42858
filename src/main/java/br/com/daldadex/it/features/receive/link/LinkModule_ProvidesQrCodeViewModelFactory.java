/*
 * Builds a LinkViewModel on each get() by resolving a QrCodeUseCase and a Boolean from its
 * Providers and passing them to LinkModule.provideQrCodeViewModel; a null result is turned into an
 * exception by Preconditions.checkNotNullFromProvides.
 */
package br.com.daldadex.it.features.receive.link;

import br.com.daldadex.it.model.usecases.QrCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkModule_ProvidesQrCodeViewModelFactory implements Factory<LinkViewModel> {
  private final LinkModule module;

  private final Provider<QrCodeUseCase> qrCodeUseCaseProvider;

  private final Provider<Boolean> booleanProvider;

  public LinkModule_ProvidesQrCodeViewModelFactory(LinkModule module,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider, Provider<Boolean> booleanProvider) {
    this.module = module;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public LinkViewModel get() {
    // booleanValue() unboxes the Boolean, so a null from booleanProvider fails here with a
    // NullPointerException before the module is called.
    return provideQrCodeViewModel(module, qrCodeUseCaseProvider.get(), booleanProvider.get().booleanValue());
  }

  public static LinkModule_ProvidesQrCodeViewModelFactory create(
      LinkModule module,
      Provider<QrCodeUseCase> qrCodeUseCaseProvider,
      Provider<Boolean> booleanProvider) {
    return new LinkModule_ProvidesQrCodeViewModelFactory(module, qrCodeUseCaseProvider, booleanProvider);
  }

  /**
   * Static form for callers that already hold both arguments; it skips the Providers entirely.
   */
  public static LinkViewModel provideQrCodeViewModel(LinkModule module, QrCodeUseCase qrCodeUseCase,
      boolean flag) {
    return Preconditions.checkNotNullFromProvides(module.provideQrCodeViewModel(qrCodeUseCase, flag));
  }
}
