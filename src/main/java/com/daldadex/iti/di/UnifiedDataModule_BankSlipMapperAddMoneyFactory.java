/*
 * Each get asks UnifiedDataModule for a mapper and checks it for null. Because the factory needs
 * no providers, create hands out one shared factory.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the add-money BankSlipMapper through UnifiedDataModule, with no dependencies.
 */
public final class UnifiedDataModule_BankSlipMapperAddMoneyFactory implements Factory<BankSlipMapper> {
  @Override
  public BankSlipMapper get() {
    return provideBankSlipMapper();
  }

  public static UnifiedDataModule_BankSlipMapperAddMoneyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankSlipMapper provideBankSlipMapper() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideBankSlipMapper());
  }

  /**
   * The holder class is initialized on first use of INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final UnifiedDataModule_BankSlipMapperAddMoneyFactory INSTANCE = new UnifiedDataModule_BankSlipMapperAddMoneyFactory();
  }
}
