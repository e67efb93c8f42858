/*
 * Produces a RechargeRepository by combining a service API builder, four mappers (recharge
 * products, phone carrier, cellphone limits and carrier offers), an Android Context and Gson. The
 * factory stores seven providers and resolves all of them on each get(). It passes their values to
 * the module's provideRechargeRepository. A null module result is rejected with
 * NullPointerException rather than injected.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.data.recharge.RechargeCellphoneLimitsMapper;
import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper;
import com.daldadex.iti.data.recharge.cellphone.CarrierOfferMapper;
import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper;
import com.daldadex.iti.domain.recharge.RechargeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory implements Factory<RechargeRepository> {
  /**
   * Seven providers in total, declared in the same order as the constructor, create and the static
   * method parameters.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<RechargeProductsResponseMapper> productsMapperProvider;

  private final Provider<PhoneCarrierResponseMapper> phoneCarrierMapperProvider;

  private final Provider<RechargeCellphoneLimitsMapper> limitsMapperProvider;

  private final Provider<CarrierOfferMapper> carrierOfferMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers. Nothing is resolved or checked here, so a null provider surfaces
   * later as a NullPointerException inside get().
   */
  public UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<RechargeProductsResponseMapper> productsMapperProvider,
      Provider<PhoneCarrierResponseMapper> phoneCarrierMapperProvider,
      Provider<RechargeCellphoneLimitsMapper> limitsMapperProvider,
      Provider<CarrierOfferMapper> carrierOfferMapperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.productsMapperProvider = productsMapperProvider;
    this.phoneCarrierMapperProvider = phoneCarrierMapperProvider;
    this.limitsMapperProvider = limitsMapperProvider;
    this.carrierOfferMapperProvider = carrierOfferMapperProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RechargeRepository get() {
    // Every get() resolves all seven providers in field order and calls the module again; any
    // caching of the resulting repository happens outside this class.
    return providePhoneRechargeRepository(serviceApiBuilderProvider.get(), productsMapperProvider.get(), phoneCarrierMapperProvider.get(), limitsMapperProvider.get(), carrierOfferMapperProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  /**
   * Equivalent to the constructor, so callers can build the factory through a static method.
   */
  public static UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<RechargeProductsResponseMapper> productsMapperProvider,
      Provider<PhoneCarrierResponseMapper> phoneCarrierMapperProvider,
      Provider<RechargeCellphoneLimitsMapper> limitsMapperProvider,
      Provider<CarrierOfferMapper> carrierOfferMapperProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UnifiedDataModule_ProvidesPhoneRechargeRepositoryRepositoryFactory(serviceApiBuilderProvider, productsMapperProvider, phoneCarrierMapperProvider, limitsMapperProvider, carrierOfferMapperProvider, contextProvider, gsonProvider);
  }

  /**
   * Static path that skips the providers entirely; the module result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static RechargeRepository providePhoneRechargeRepository(
      ServiceApiBuilder serviceApiBuilder, RechargeProductsResponseMapper productsMapper,
      PhoneCarrierResponseMapper phoneCarrierMapper, RechargeCellphoneLimitsMapper limitsMapper,
      CarrierOfferMapper carrierOfferMapper, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideRechargeRepository(serviceApiBuilder, productsMapper, phoneCarrierMapper, limitsMapper, carrierOfferMapper, context, gson));
  }
}
