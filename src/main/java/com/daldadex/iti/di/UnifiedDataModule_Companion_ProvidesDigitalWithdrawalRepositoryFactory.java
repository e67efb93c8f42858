/*
 * Builds a DigitalWithdrawalRepository from a ServiceApiBuilder and a PossibilitiesMapper, both
 * read from their providers on each get(). This repository type is the input that
 * ProvidesFeatureFetchWithdrawalReceiptUseCaseFactory consumes.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper;
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesDigitalWithdrawalRepositoryFactory implements Factory<DigitalWithdrawalRepository> {
  private Provider<PossibilitiesMapper> possibilitiesMapperProvider;

  private Provider<ServiceApiBuilder> apiBuilderProvider;

  /**
   * The constructor takes the api builder first while the fields are declared mapper first; only
   * the parameter order matters to callers.
   */
  public UnifiedDataModule_Companion_ProvidesDigitalWithdrawalRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<PossibilitiesMapper> possibilitiesMapperProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.possibilitiesMapperProvider = possibilitiesMapperProvider;
  }

  @Override
  public DigitalWithdrawalRepository get() {
    return create();
  }

  public DigitalWithdrawalRepository create() {
    return provideDigitalWithdrawalRepository(apiBuilderProvider.get(), possibilitiesMapperProvider.get());
  }

  public static DigitalWithdrawalRepository provideDigitalWithdrawalRepository(
      ServiceApiBuilder apiBuilder, PossibilitiesMapper possibilitiesMapper) {
    // Passes the api builder first and the mapper second to the module method, and throws a
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideDigitalWithdrawalRepository(apiBuilder, possibilitiesMapper));
  }
}
