/*
 * Supplies LimitsRechargeResponseMapper straight from RechargeModule.ProvidingModule, with no
 * other inputs: get() passes the stored module to the static provide method, which calls the
 * module's no-argument method.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.data.limits.LimitsRechargeResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvidingModule_ProvidesLimitsRechargeResponseMapperFactory implements Factory<LimitsRechargeResponseMapper> {
  private RechargeModule.ProvidingModule module;

  public RechargeModule_ProvidingModule_ProvidesLimitsRechargeResponseMapperFactory(
      RechargeModule.ProvidingModule module) {
    this.module = module;
  }

  public static RechargeModule_ProvidingModule_ProvidesLimitsRechargeResponseMapperFactory create(
      RechargeModule.ProvidingModule module) {
    return new RechargeModule_ProvidingModule_ProvidesLimitsRechargeResponseMapperFactory(module);
  }

  @Override
  public LimitsRechargeResponseMapper get() {
    // Every call goes to the module again; nothing is cached in this factory.
    return provideLimitsRechargeResponseMapper(module);
  }

  public static LimitsRechargeResponseMapper provideLimitsRechargeResponseMapper(RechargeModule.ProvidingModule instance) {
    // A null mapper from the module causes a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLimitsRechargeResponseMapper());
  }
}
