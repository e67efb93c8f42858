/*
 * Builds a LimitsInfoProfileMapper from a bank-slip mapper and a purchase mapper. get() resolves
 * both providers and passes them, bank slip first, to the static newInstance, which calls the
 * mapper constructor directly. Direct callers of newInstance supply both mappers themselves and
 * bypass the providers.
 */
package com.daldadex.iti.flows.limits.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitsInfoProfileMapper_Factory implements Factory<LimitsInfoProfileMapper> {
  private final Provider<LimitsBankSlipMapper> bankSlipMapperProvider;

  private final Provider<LimitsPurchaseMapper> purchaseMapperProvider;

  public LimitsInfoProfileMapper_Factory(Provider<LimitsBankSlipMapper> bankSlipMapperProvider,
      Provider<LimitsPurchaseMapper> purchaseMapperProvider) {
    this.bankSlipMapperProvider = bankSlipMapperProvider;
    this.purchaseMapperProvider = purchaseMapperProvider;
  }

  @Override
  public LimitsInfoProfileMapper get() {
    // Both providers are read on every call, so a new profile mapper is made each time, and its
    // parts are new or shared according to the providers given.
    return newInstance(bankSlipMapperProvider.get(), purchaseMapperProvider.get());
  }

  public static LimitsInfoProfileMapper_Factory create(
      Provider<LimitsBankSlipMapper> bankSlipMapperProvider,
      Provider<LimitsPurchaseMapper> purchaseMapperProvider) {
    return new LimitsInfoProfileMapper_Factory(bankSlipMapperProvider, purchaseMapperProvider);
  }

  public static LimitsInfoProfileMapper newInstance(LimitsBankSlipMapper bankSlipMapper,
      LimitsPurchaseMapper purchaseMapper) {
    return new LimitsInfoProfileMapper(bankSlipMapper, purchaseMapper);
  }
}
