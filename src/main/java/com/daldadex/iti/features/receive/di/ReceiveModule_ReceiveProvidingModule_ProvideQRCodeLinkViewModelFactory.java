/*
 * Provides QRCodeLinkViewModel to Dagger from the module and a GenerateQRCodeLinkUseCase provider,
 * the use case type that the link use case factory builds from a ReceiveRepository. get() resolves
 * the use case and forwards it through the static helper, which rejects a null view model.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeLinkUseCase;
import com.daldadex.iti.features.receive.presentation.qrcodelink.QRCodeLinkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory implements Factory<QRCodeLinkViewModel> {
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<GenerateQRCodeLinkUseCase> generateQRCodeLinkUseCaseProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<GenerateQRCodeLinkUseCase> generateQRCodeLinkUseCaseProvider) {
    this.module = module;
    this.generateQRCodeLinkUseCaseProvider = generateQRCodeLinkUseCaseProvider;
  }

  @Override
  public QRCodeLinkViewModel get() {
    // The use case is obtained before the module method runs, so a failure in its provider stops
    // the call before any view model is built.
    return provideQRCodeLinkViewModel(module, generateQRCodeLinkUseCaseProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<GenerateQRCodeLinkUseCase> generateQRCodeLinkUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideQRCodeLinkViewModelFactory(module, generateQRCodeLinkUseCaseProvider);
  }

  public static QRCodeLinkViewModel provideQRCodeLinkViewModel(ReceiveModule.ReceiveProvidingModule instance,
      GenerateQRCodeLinkUseCase generateQRCodeLinkUseCase) {
    // A null from provideQRCodeLinkViewModel becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQRCodeLinkViewModel(generateQRCodeLinkUseCase));
  }
}
