/*
 * Supplies RechargeInfoRepository with no dependencies: get() calls the module's
 * provideRechargeInfoRepository and throws NullPointerException if it returns null.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesRechargeInfoRepositoryFactory implements Factory<RechargeInfoRepository> {
  @Override
  public RechargeInfoRepository get() {
    return getRechargeInfoRepository();
  }

  public RechargeInfoRepository getRechargeInfoRepository() {
    return provideRechargeInfoRepository();
  }

  public static RechargeInfoRepository provideRechargeInfoRepository() {
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideRechargeInfoRepository());
  }

  /**
   * Keeps a single shared instance of this stateless factory, created when the holder class is
   * first initialised. The private constructor stops the holder from being instantiated.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesRechargeInfoRepositoryFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesRechargeInfoRepositoryFactory();

    private InstanceHolder() {}
  }
}
