/*
 * Supplies RechargeRepository by gathering a ServiceApiBuilder, four mapper types, a Context and a
 * Gson. get() delegates to getPhoneRechargeRepository, which resolves all seven providers and
 * passes them to the static method. The static method in turn calls the module's
 * provideRechargeRepository. The public method names here say PhoneRecharge while the module
 * method does not, so searching the module for the getter's name will not find it.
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

public final class UnifiedDataModule_Companion_ProvidesPhoneRechargeRepositoryRepositoryFactory implements Factory<RechargeRepository> {
  private Provider<RechargeCellphoneLimitsMapper> rechargeCellphoneLimitsMapperProvider;

  private Provider<CarrierOfferMapper> carrierOfferMapperProvider;

  private Provider<PhoneCarrierResponseMapper> phoneCarrierResponseMapperProvider;

  private Provider<RechargeProductsResponseMapper> rechargeProductsResponseMapperProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Takes seven providers in the order the module method expects them. Context comes before Gson
   * here, the reverse of the field declarations, so keep this order when constructing the factory
   * by hand.
   */
  public UnifiedDataModule_Companion_ProvidesPhoneRechargeRepositoryRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<RechargeProductsResponseMapper> rechargeProductsResponseMapperProvider,
      Provider<PhoneCarrierResponseMapper> phoneCarrierResponseMapperProvider,
      Provider<RechargeCellphoneLimitsMapper> rechargeCellphoneLimitsMapperProvider,
      Provider<CarrierOfferMapper> carrierOfferMapperProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.rechargeProductsResponseMapperProvider = rechargeProductsResponseMapperProvider;
    this.phoneCarrierResponseMapperProvider = phoneCarrierResponseMapperProvider;
    this.rechargeCellphoneLimitsMapperProvider = rechargeCellphoneLimitsMapperProvider;
    this.carrierOfferMapperProvider = carrierOfferMapperProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RechargeRepository get() {
    return getPhoneRechargeRepository();
  }

  public RechargeRepository getPhoneRechargeRepository() {
    // Providers are resolved left to right in argument order on every call, so a provider with
    // side effects runs once per get(), and nothing is cached.
    return providePhoneRechargeRepository(serviceApiBuilderProvider.get(), rechargeProductsResponseMapperProvider.get(), phoneCarrierResponseMapperProvider.get(), rechargeCellphoneLimitsMapperProvider.get(), carrierOfferMapperProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  /**
   * Usable without providers when all seven values are already built; it applies the same null
   * check as the get() path.
   */
  public static RechargeRepository providePhoneRechargeRepository(
      ServiceApiBuilder serviceApiBuilder, RechargeProductsResponseMapper rechargeProductsResponseMapper,
      PhoneCarrierResponseMapper phoneCarrierResponseMapper,
      RechargeCellphoneLimitsMapper rechargeCellphoneLimitsMapper,
      CarrierOfferMapper carrierOfferMapper, Context context, Gson gson) {
    // A null from the module method becomes a NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideRechargeRepository(serviceApiBuilder, rechargeProductsResponseMapper, phoneCarrierResponseMapper, rechargeCellphoneLimitsMapper, carrierOfferMapper, context, gson));
  }
}
