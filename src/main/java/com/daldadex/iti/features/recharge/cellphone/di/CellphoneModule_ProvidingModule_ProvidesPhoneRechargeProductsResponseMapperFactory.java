/*
 * Supplies RechargeProductsResponseMapper instances straight from the module, with no other
 * dependencies. get() calls createRechargeProductsResponseMapper and rejects a null result. Each
 * get() calls the module again, so whether callers share one mapper depends on the module and on
 * scoping applied outside this class.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.data.recharge.RechargeProductsResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CellphoneModule_ProvidingModule_ProvidesPhoneRechargeProductsResponseMapperFactory implements Factory<RechargeProductsResponseMapper> {
  private CellphoneModule.ProvidingModule module;

  public CellphoneModule_ProvidingModule_ProvidesPhoneRechargeProductsResponseMapperFactory(CellphoneModule.ProvidingModule module) {
    this.module = module;
  }

  public static CellphoneModule_ProvidingModule_ProvidesPhoneRechargeProductsResponseMapperFactory create(CellphoneModule.ProvidingModule module) {
    return new CellphoneModule_ProvidingModule_ProvidesPhoneRechargeProductsResponseMapperFactory(module);
  }

  @Override
  public RechargeProductsResponseMapper get() {
    return provideRechargeProductsResponseMapper();
  }

  public RechargeProductsResponseMapper provideRechargeProductsResponseMapper() {
    // No providers are consulted, so the module call is the only step that can fail.
    return proxyProvideRechargeProductsResponseMapper(module);
  }

  public static RechargeProductsResponseMapper proxyProvideRechargeProductsResponseMapper(CellphoneModule.ProvidingModule module) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNull(module.createRechargeProductsResponseMapper());
  }
}
