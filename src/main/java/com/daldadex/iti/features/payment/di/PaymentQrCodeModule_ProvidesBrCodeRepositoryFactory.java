/*
 * Supplies a BrCodeRepository by handing a ServiceApiBuilder from its provider to
 * PaymentQrCodeModule.provideBrCodeRepository. Both get and direct callers use the static method
 * below.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.qrcode.usecase.BrCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvidesBrCodeRepositoryFactory implements Factory<BrCodeRepository> {
  private PaymentQrCodeModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  public PaymentQrCodeModule_ProvidesBrCodeRepositoryFactory(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static PaymentQrCodeModule_ProvidesBrCodeRepositoryFactory create(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new PaymentQrCodeModule_ProvidesBrCodeRepositoryFactory(module, builderProvider);
  }

  @Override
  public BrCodeRepository get() {
    // The builder is fetched on each call and nothing is cached, so each get asks the module for a
    // repository again.
    return provideBrCodeRepository(module, builderProvider.get());
  }

  public static BrCodeRepository provideBrCodeRepository(PaymentQrCodeModule instance, ServiceApiBuilder builder) {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBrCodeRepository(builder));
  }
}
