/*
 * Provides a DigitalWithdrawalWhitelistRepository by reading a ServiceApiBuilder from its provider
 * on every get() and passing it to UnifiedDataModule.Companion.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesDigitalWithdrawalWhitelistRepositoryFactory implements Factory<DigitalWithdrawalWhitelistRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesDigitalWithdrawalWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public DigitalWithdrawalWhitelistRepository get() {
    return create();
  }

  public DigitalWithdrawalWhitelistRepository create() {
    return provideDigitalWithdrawalWhitelistRepository(apiBuilderProvider.get());
  }

  public static DigitalWithdrawalWhitelistRepository provideDigitalWithdrawalWhitelistRepository(
      ServiceApiBuilder apiBuilder) {
    // A null return from the module method is turned into a NullPointerException, so a missing
    // repository fails here instead of at first use.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideDigitalWithdrawalWhitelistRepository(apiBuilder));
  }
}
