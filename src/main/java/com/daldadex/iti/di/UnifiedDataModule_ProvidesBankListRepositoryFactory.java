/*
 * Yields a BankListRepository for injection. On every get() call it takes one ServiceApiBuilder
 * from its provider and passes it to UnifiedDataModule.provideBankListRepository via a static
 * proxy.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesBankListRepositoryFactory implements Factory<BankListRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_ProvidesBankListRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public BankListRepository get() {
    return createBankListRepository();
  }

  public BankListRepository createBankListRepository() {
    return proxyProvidesBankListRepository(builderProvider.get());
  }

  /**
   * Same as calling the constructor; a new factory is returned each time.
   */
  public static UnifiedDataModule_ProvidesBankListRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider) {
    return new UnifiedDataModule_ProvidesBankListRepositoryFactory(builderProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static BankListRepository proxyProvidesBankListRepository(ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideBankListRepository(builder));
  }
}
