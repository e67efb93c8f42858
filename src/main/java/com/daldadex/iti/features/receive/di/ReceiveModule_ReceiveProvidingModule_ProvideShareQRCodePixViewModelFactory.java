/*
 * Supplies a ShareQRCodePixViewModel by handing two use cases, export types and export file, to
 * the module's provideShareQRCodePixViewModel. Both dependencies are held as Providers and are
 * resolved only when get() runs. The static provideViewModel takes ready instances instead, so a
 * caller that already holds both use cases can skip the Providers.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportFileUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetQRCodeExportTypesUseCase;
import com.daldadex.iti.features.receive.presentation.ShareQRCodePixViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory implements Factory<ShareQRCodePixViewModel> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  /**
   * Source of the export-types use case, read once per get() call.
   */
  private final Provider<GetQRCodeExportTypesUseCase> exportTypesUseCaseProvider;

  /**
   * Source of the export-file use case, read once per get() call and always after the export-types
   * provider.
   */
  private final Provider<GetQRCodeExportFileUseCase> exportFileUseCaseProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<GetQRCodeExportTypesUseCase> exportTypesUseCaseProvider,
      Provider<GetQRCodeExportFileUseCase> exportFileUseCaseProvider) {
    this.providingModule = providingModule;
    this.exportTypesUseCaseProvider = exportTypesUseCaseProvider;
    this.exportFileUseCaseProvider = exportFileUseCaseProvider;
  }

  @Override
  public ShareQRCodePixViewModel get() {
    return provideViewModel();
  }

  public ShareQRCodePixViewModel provideViewModel() {
    // Both Providers are resolved in argument order, types first and file second, before the
    // module is called. Repeating get() repeats the whole chain and calls the module method again.
    return provideViewModel(providingModule, exportTypesUseCaseProvider.get(), exportFileUseCaseProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule,
      Provider<GetQRCodeExportTypesUseCase> exportTypesUseCaseProvider,
      Provider<GetQRCodeExportFileUseCase> exportFileUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideShareQRCodePixViewModelFactory(providingModule, exportTypesUseCaseProvider, exportFileUseCaseProvider);
  }

  public static ShareQRCodePixViewModel provideViewModel(
      ReceiveModule.ReceiveProvidingModule instance, GetQRCodeExportTypesUseCase exportTypesUseCase,
      GetQRCodeExportFileUseCase exportFileUseCase) {
    // A null from the module method ends here in a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideShareQRCodePixViewModel(exportTypesUseCase, exportFileUseCase));
  }
}
