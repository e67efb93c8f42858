/*
 * Supplies the repository that takes FetchPixQrCodeInstructionsParams and yields an Either of
 * Failure or PixQrCodeResponse. It does this by giving a ServiceApiBuilder to
 * PaymentQrCodeModule.providePixQrCodeInstructionsRepository. get pulls the builder from its
 * provider and delegates to the static method, which also serves callers that already hold a
 * module and a builder.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructionsParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory implements Factory<Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>>> {
  /**
   * Both fields are set only in the constructor and are read only by get.
   */
  private PaymentQrCodeModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  public PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory create(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new PaymentQrCodeModule_ProvidePixQrCodeInstructionsRepositoryFactory(module, builderProvider);
  }

  @Override
  public Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> get() {
    // A builder is requested from builderProvider on each call. Whether it is the same object
    // every time depends on that provider, not on this class.
    return provideQrCodeInstructionsRepository(module, builderProvider.get());
  }

  public static Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> provideQrCodeInstructionsRepository(
      PaymentQrCodeModule instance, ServiceApiBuilder builder) {
    // The Either type carries call failures as values, but a null repository from the module is
    // rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePixQrCodeInstructionsRepository(builder));
  }
}
