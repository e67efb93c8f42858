package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.qrcode.usecase.BrCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This builds BrCodeRepository from a ServiceApiBuilder. The builder is resolved per get(), so
 * there is one builder lookup for each repository built.
 */
public final class PaymentQrCodeModule_ProvidesBrCodeRepositoryFactory implements Factory<BrCodeRepository> {
  private PaymentQrCodeModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  @Override
  public BrCodeRepository get() {
    return provideBrCodeRepository(module, builderProvider.get());
  }

  public static BrCodeRepository provideBrCodeRepository(PaymentQrCodeModule instance, ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrCodeRepository(builder));
  }
}
