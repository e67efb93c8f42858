/*
 * Supplies the repository that takes FetchLimitsValidateParams and returns an Either of Failure or
 * LimitsValidateResponse. It does this by passing a ServiceApiBuilder to
 * PaymentQrCodeModule.provideLimitsValidateRepository. get fetches the builder and delegates to
 * the static method, so outside callers and the graph share the same module call and null check.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidateParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory implements Factory<Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>>> {
  /**
   * Both fields are assigned once in the constructor and only read afterwards by get.
   */
  private PaymentQrCodeModule module;

  private Provider<ServiceApiBuilder> builderProvider;

  public PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory create(
      PaymentQrCodeModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new PaymentQrCodeModule_ProvidesFetchLimitsValidateRepositoryFactory(module, builderProvider);
  }

  @Override
  public Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> get() {
    // The builder provider is queried on every call. Whether repeated calls share one builder
    // depends on that provider.
    return provideFetchLimitsValidateRepository(module, builderProvider.get());
  }

  public static Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> provideFetchLimitsValidateRepository(
      PaymentQrCodeModule instance, ServiceApiBuilder builder) {
    // The static method's name differs from the module method it calls,
    // provideLimitsValidateRepository. A null result is turned into an exception rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitsValidateRepository(builder));
  }
}
