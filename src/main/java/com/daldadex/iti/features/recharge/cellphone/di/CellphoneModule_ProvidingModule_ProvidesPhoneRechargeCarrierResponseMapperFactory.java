/*
 * Supplies PhoneCarrierResponseMapper instances straight from the module, with no other
 * dependencies. get() calls createPhoneRechargeCarrierResponseMapper and rejects a null result.
 * Each get() calls the module again, so whether callers share one mapper depends on the module and
 * on any scoping applied where this factory is used.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.data.recharge.cellphone.PhoneCarrierResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesPhoneRechargeCarrierResponseMapperFactory implements Factory<PhoneCarrierResponseMapper> {
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesPhoneRechargeCarrierResponseMapperFactory(CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesPhoneRechargeCarrierResponseMapperFactory create(CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesPhoneRechargeCarrierResponseMapperFactory(module);
  }

  @Override
  public PhoneCarrierResponseMapper get() {
    return providePhoneRechargeCarrierResponseMapper();
  }

  public PhoneCarrierResponseMapper providePhoneRechargeCarrierResponseMapper() {
    // Only the module is needed, so there are no provider lookups that could fail before the
    // module runs.
    return proxyProvidePhoneRechargeCarrierResponseMapper(module);
  }

  public static PhoneCarrierResponseMapper proxyProvidePhoneRechargeCarrierResponseMapper(CellphoneModule.ProvidingModule module) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNull(module.createPhoneRechargeCarrierResponseMapper());
  }
}
