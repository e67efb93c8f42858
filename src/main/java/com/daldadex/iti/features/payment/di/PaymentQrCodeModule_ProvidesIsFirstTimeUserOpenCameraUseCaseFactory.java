/*
 * Supplies an IsFirstTimeUserOpenCameraUseCase by passing a PaymentBarcodeRepository from its
 * provider to PaymentQrCodeModule.provideIsFirstTimeUserOpenCameraUseCase. The save counterpart
 * below takes the same repository type, so both use cases can share one source of the first-time
 * camera state when the graph gives them the same repository.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.IsFirstTimeUserOpenCameraUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvidesIsFirstTimeUserOpenCameraUseCaseFactory implements Factory<IsFirstTimeUserOpenCameraUseCase> {
  private PaymentQrCodeModule module;

  /**
   * This factory does not call the repository provider until get.
   */
  private Provider<PaymentBarcodeRepository> repositoryProvider;

  public PaymentQrCodeModule_ProvidesIsFirstTimeUserOpenCameraUseCaseFactory(
      PaymentQrCodeModule module, Provider<PaymentBarcodeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentQrCodeModule_ProvidesIsFirstTimeUserOpenCameraUseCaseFactory create(
      PaymentQrCodeModule module, Provider<PaymentBarcodeRepository> repositoryProvider) {
    return new PaymentQrCodeModule_ProvidesIsFirstTimeUserOpenCameraUseCaseFactory(module, repositoryProvider);
  }

  @Override
  public IsFirstTimeUserOpenCameraUseCase get() {
    // The repository is fetched and the use case rebuilt on every get. No result is cached here.
    return provideIsFirstTimeUserOpenCameraUseCase(module, repositoryProvider.get());
  }

  public static IsFirstTimeUserOpenCameraUseCase provideIsFirstTimeUserOpenCameraUseCase(
      PaymentQrCodeModule instance, PaymentBarcodeRepository repository) {
    // A null use case from the module makes this throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideIsFirstTimeUserOpenCameraUseCase(repository));
  }
}
