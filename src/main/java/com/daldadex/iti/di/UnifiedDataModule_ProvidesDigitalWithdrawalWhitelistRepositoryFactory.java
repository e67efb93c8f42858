/*
 * Supplies a DigitalWithdrawalWhitelistRepository by reading a ServiceApiBuilder from the stored
 * provider and handing it to UnifiedDataModule.provideDigitalWithdrawalWhitelistRepository.
 * Storing the provider resolves nothing. Each get call queries the provider again and calls the
 * module method anew, and this class keeps no instance between calls.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory implements Factory<DigitalWithdrawalWhitelistRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public DigitalWithdrawalWhitelistRepository get() {
    return provideWhitelistRepository(builderProvider.get());
  }

  public static UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider) {
    return new UnifiedDataModule_ProvidesDigitalWithdrawalWhitelistRepositoryFactory(builderProvider);
  }

  public static DigitalWithdrawalWhitelistRepository provideWhitelistRepository(
      ServiceApiBuilder builder) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null repository from this path.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideDigitalWithdrawalWhitelistRepository(builder));
  }
}
