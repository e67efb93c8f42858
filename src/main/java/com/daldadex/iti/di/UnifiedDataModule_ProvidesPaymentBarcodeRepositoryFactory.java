/*
 * Supplies a PaymentBarcodeRepository that UnifiedDataModule.providePaymentBarcodeRepository
 * builds from a ServiceApiBuilder and a Context. Both providers are read at get time, the builder
 * before the context. The module method runs on every call, and no instance is kept between calls.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory implements Factory<PaymentBarcodeRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without resolving them, so creating the factory does not touch either
   * dependency.
   */
  public UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentBarcodeRepository get() {
    return providePaymentBarcodeRepository(builderProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesPaymentBarcodeRepositoryFactory(builderProvider, contextProvider);
  }

  public static PaymentBarcodeRepository providePaymentBarcodeRepository(ServiceApiBuilder builder,
      Context context) {
    // Rejects a null repository by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePaymentBarcodeRepository(builder, context));
  }
}
