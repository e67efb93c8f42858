/*
 * Supplies a SaveFirstTimeUserOpenCameraUseCase by passing a PaymentBarcodeRepository from its
 * provider to PaymentQrCodeModule.provideSaveFirstTimeUserOpenCameraUseCase. It mirrors the
 * IsFirstTimeUserOpenCameraUseCase factory, which takes the same repository type, so the check and
 * the save can work on the same stored state when both receive one repository.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.SaveFirstTimeUserOpenCameraUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvidesSaveFirstTimeUserOpenCameraUseCaseFactory implements Factory<SaveFirstTimeUserOpenCameraUseCase> {
  private PaymentQrCodeModule module;

  /**
   * The provider is stored unused until get. Constructing the factory triggers no repository
   * creation.
   */
  private Provider<PaymentBarcodeRepository> repositoryProvider;

  public PaymentQrCodeModule_ProvidesSaveFirstTimeUserOpenCameraUseCaseFactory(
      PaymentQrCodeModule module, Provider<PaymentBarcodeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentQrCodeModule_ProvidesSaveFirstTimeUserOpenCameraUseCaseFactory create(
      PaymentQrCodeModule module, Provider<PaymentBarcodeRepository> repositoryProvider) {
    return new PaymentQrCodeModule_ProvidesSaveFirstTimeUserOpenCameraUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public SaveFirstTimeUserOpenCameraUseCase get() {
    // The repository is pulled and a use case built on every call. This class does no caching.
    return provideSaveFirstTimeUserOpenCameraUseCase(module, repositoryProvider.get());
  }

  public static SaveFirstTimeUserOpenCameraUseCase provideSaveFirstTimeUserOpenCameraUseCase(
      PaymentQrCodeModule instance, PaymentBarcodeRepository repository) {
    // A null use case from the module causes an exception here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveFirstTimeUserOpenCameraUseCase(repository));
  }
}
