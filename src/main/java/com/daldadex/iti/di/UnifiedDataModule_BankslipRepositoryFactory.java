/*
 * Holds three providers and, on each get, pulls a ServiceApiBuilder, a CacheDataSource and a
 * BankSlipMapper from them. It passes them to UnifiedDataModule.provideBankSlipRepository, whose
 * result must not be null.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.addmoney.common.CacheDataSource;
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper;
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the add-money BankSlipRepository through UnifiedDataModule from the builder, the cache
 * data source and the mapper.
 */
public final class UnifiedDataModule_BankslipRepositoryFactory implements Factory<BankSlipRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<CacheDataSource> cacheDataSourceProvider;

  private final Provider<BankSlipMapper> bankSlipMapperProvider;

  /**
   * The providers are stored here, not resolved, so the dependencies are built only when get runs.
   */
  public UnifiedDataModule_BankslipRepositoryFactory(Provider<ServiceApiBuilder> builderProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<BankSlipMapper> bankSlipMapperProvider) {
    this.builderProvider = builderProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.bankSlipMapperProvider = bankSlipMapperProvider;
  }

  @Override
  public BankSlipRepository get() {
    // Each call requests a value from every provider. A scoped provider may return the same object
    // every time, while an unscoped one builds a new one.
    return provideBankSlipRepository(builderProvider.get(), cacheDataSourceProvider.get(), bankSlipMapperProvider.get());
  }

  public static UnifiedDataModule_BankslipRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<CacheDataSource> cacheDataSourceProvider,
      Provider<BankSlipMapper> bankSlipMapperProvider) {
    // Each create builds a separate factory, and only the providers are shared.
    return new UnifiedDataModule_BankslipRepositoryFactory(builderProvider, cacheDataSourceProvider, bankSlipMapperProvider);
  }

  public static BankSlipRepository provideBankSlipRepository(ServiceApiBuilder builder,
      CacheDataSource cacheDataSource, BankSlipMapper bankSlipMapper) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideBankSlipRepository(builder, cacheDataSource, bankSlipMapper));
  }
}
