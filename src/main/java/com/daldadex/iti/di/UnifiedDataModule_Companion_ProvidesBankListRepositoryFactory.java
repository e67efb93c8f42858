/*
 * Yields a BankListRepository by reading a ServiceApiBuilder from its provider on each get() and
 * passing it to UnifiedDataModule.Companion.provideBankListRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.banklist.repository.BankListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesBankListRepositoryFactory implements Factory<BankListRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesBankListRepositoryFactory(Provider<ServiceApiBuilder> apiBuilderProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public BankListRepository get() {
    return create();
  }

  public BankListRepository create() {
    return provideBankListRepository(apiBuilderProvider.get());
  }

  public static BankListRepository provideBankListRepository(ServiceApiBuilder apiBuilder) {
    // A null from the module method becomes a NullPointerException here instead of a null injected
    // further down.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideBankListRepository(apiBuilder));
  }
}
