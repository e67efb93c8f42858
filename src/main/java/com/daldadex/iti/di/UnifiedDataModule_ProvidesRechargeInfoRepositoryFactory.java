/*
 * Exposes a RechargeInfoRepository that needs no inputs. get() calls provideRepository, which asks
 * the module and rejects a null result.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory implements Factory<RechargeInfoRepository> {
  @Override
  public RechargeInfoRepository get() {
    return provideRepository();
  }

  public static UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory create() {
    // Returns the same shared factory on every call instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static RechargeInfoRepository provideRepository() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideRechargeInfoRepository());
  }

  /**
   * The JVM initializes INSTANCE only when this nested class is first touched, which happens
   * inside create().
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory INSTANCE = new UnifiedDataModule_ProvidesRechargeInfoRepositoryFactory();

    private InstanceHolder() {}
  }
}
