/*
 * Supplies PaymentBarcodeRepository. Each get() takes a ServiceApiBuilder and a Context from their
 * providers and builds the repository through the module's providePaymentBarcodeRepository.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPaymentBarcodeRepositoryFactory implements Factory<PaymentBarcodeRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Stores both providers without calling them, so nothing is resolved until the first get().
   */
  public UnifiedDataModule_Companion_ProvidesPaymentBarcodeRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentBarcodeRepository get() {
    return getPaymentBarcodeRepository();
  }

  public PaymentBarcodeRepository getPaymentBarcodeRepository() {
    return providePaymentBarcodeRepository(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static PaymentBarcodeRepository providePaymentBarcodeRepository(ServiceApiBuilder serviceApiBuilder,
      Context context) {
    // checkNotNull turns a null module result into a NullPointerException, so get() never returns
    // null.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePaymentBarcodeRepository(serviceApiBuilder, context));
  }
}
