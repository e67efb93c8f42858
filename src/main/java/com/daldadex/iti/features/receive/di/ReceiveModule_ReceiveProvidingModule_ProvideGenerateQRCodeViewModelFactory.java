/*
 * Assembles a GeneratedQRCodeViewModel from five use cases for the Dagger graph. The factory
 * stores one provider per dependency, and get() resolves all five in the order the module method
 * takes them. It then passes them with the module to the static helper, which invokes
 * provideGeneratedQRCodeViewModel and guards against a null return. Nothing is cached here, so
 * each get() asks every provider again and calls the module method again.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;
import com.daldadex.iti.features.receive.domain.usecase.CreateQRCodeBitmapUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeItiUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GenerateQRCodeUseCase;
import com.daldadex.iti.features.receive.domain.usecase.GetIfQRCodePixBottomSheetIsAllowedUseCase;
import com.daldadex.iti.features.receive.presentation.generatedqrcode.GeneratedQRCodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory implements Factory<GeneratedQRCodeViewModel> {
  /**
   * Module instance whose provideGeneratedQRCodeViewModel method does the actual construction; it
   * is kept for the life of the factory and reused by every get().
   */
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider;

  private final Provider<CreateQRCodeBitmapUseCase> createQRCodeBitmapUseCaseProvider;

  private final Provider<GenerateQRCodeItiUseCase> generateQRCodeItiUseCaseProvider;

  private final Provider<PersonUseCase> personUseCaseProvider;

  private final Provider<GetIfQRCodePixBottomSheetIsAllowedUseCase> getIfQRCodePixBottomSheetIsAllowedUseCaseProvider;

  /**
   * Each argument is stored in the field of the same type; create() and the static helper take the
   * same dependencies in the same order, so a new dependency has to be added in all three places.
   */
  public ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider,
      Provider<CreateQRCodeBitmapUseCase> createQRCodeBitmapUseCaseProvider,
      Provider<GenerateQRCodeItiUseCase> generateQRCodeItiUseCaseProvider,
      Provider<PersonUseCase> personUseCaseProvider,
      Provider<GetIfQRCodePixBottomSheetIsAllowedUseCase> getIfQRCodePixBottomSheetIsAllowedUseCaseProvider) {
    this.module = module;
    this.generateQRCodeUseCaseProvider = generateQRCodeUseCaseProvider;
    this.createQRCodeBitmapUseCaseProvider = createQRCodeBitmapUseCaseProvider;
    this.generateQRCodeItiUseCaseProvider = generateQRCodeItiUseCaseProvider;
    this.personUseCaseProvider = personUseCaseProvider;
    this.getIfQRCodePixBottomSheetIsAllowedUseCaseProvider = getIfQRCodePixBottomSheetIsAllowedUseCaseProvider;
  }

  @Override
  public GeneratedQRCodeViewModel get() {
    // Java evaluates these arguments left to right, so if the PersonUseCase provider throws, the
    // first three use cases have already been resolved and the module is never called.
    return provideGeneratedQRCodeViewModel(module, generateQRCodeUseCaseProvider.get(), createQRCodeBitmapUseCaseProvider.get(), generateQRCodeItiUseCaseProvider.get(), personUseCaseProvider.get(), getIfQRCodePixBottomSheetIsAllowedUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six arguments in the same
   * order.
   */
  public static ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<GenerateQRCodeUseCase> generateQRCodeUseCaseProvider,
      Provider<CreateQRCodeBitmapUseCase> createQRCodeBitmapUseCaseProvider,
      Provider<GenerateQRCodeItiUseCase> generateQRCodeItiUseCaseProvider,
      Provider<PersonUseCase> personUseCaseProvider,
      Provider<GetIfQRCodePixBottomSheetIsAllowedUseCase> getIfQRCodePixBottomSheetIsAllowedUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGenerateQRCodeViewModelFactory(module, generateQRCodeUseCaseProvider, createQRCodeBitmapUseCaseProvider, generateQRCodeItiUseCaseProvider, personUseCaseProvider, getIfQRCodePixBottomSheetIsAllowedUseCaseProvider);
  }

  public static GeneratedQRCodeViewModel provideGeneratedQRCodeViewModel(ReceiveModule.ReceiveProvidingModule instance,
      GenerateQRCodeUseCase generateQRCodeUseCase, CreateQRCodeBitmapUseCase createQRCodeBitmapUseCase,
      GenerateQRCodeItiUseCase generateQRCodeItiUseCase, PersonUseCase personUseCase,
      GetIfQRCodePixBottomSheetIsAllowedUseCase getIfQRCodePixBottomSheetIsAllowedUseCase) {
    // Passes the already-resolved use cases straight through; a null from the module method is
    // turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneratedQRCodeViewModel(generateQRCodeUseCase, createQRCodeBitmapUseCase, generateQRCodeItiUseCase, personUseCase, getIfQRCodePixBottomSheetIsAllowedUseCase));
  }
}
