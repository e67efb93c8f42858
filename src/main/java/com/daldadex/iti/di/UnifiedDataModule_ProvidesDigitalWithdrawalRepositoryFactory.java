/*
 * Provides a DigitalWithdrawalRepository for injection from a ServiceApiBuilder and a
 * PossibilitiesMapper. Both are forwarded to UnifiedDataModule.provideDigitalWithdrawalRepository
 * through a static proxy that throws on a null result. get() delegates to
 * createDigitalWithdrawalRepository(), which resolves the two providers each time.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper;
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory implements Factory<DigitalWithdrawalRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<PossibilitiesMapper> possibilitiesMapperProvider;

  public UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<PossibilitiesMapper> possibilitiesMapperProvider) {
    this.builderProvider = builderProvider;
    this.possibilitiesMapperProvider = possibilitiesMapperProvider;
  }

  @Override
  public DigitalWithdrawalRepository get() {
    return createDigitalWithdrawalRepository();
  }

  /**
   * Builder first, mapper second, matching the module method; this factory caches nothing, so each
   * get() runs the module again.
   */
  public DigitalWithdrawalRepository createDigitalWithdrawalRepository() {
    return proxyProvidesDigitalWithdrawalRepository(builderProvider.get(), possibilitiesMapperProvider.get());
  }

  /**
   * Same effect as the public constructor; returns a new factory holding both providers.
   */
  public static UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider,
      Provider<PossibilitiesMapper> possibilitiesMapperProvider) {
    return new UnifiedDataModule_ProvidesDigitalWithdrawalRepositoryFactory(builderProvider, possibilitiesMapperProvider);
  }

  /**
   * Usable directly when both arguments are already resolved.
   */
  public static DigitalWithdrawalRepository proxyProvidesDigitalWithdrawalRepository(
      ServiceApiBuilder builder, PossibilitiesMapper possibilitiesMapper) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideDigitalWithdrawalRepository(builder, possibilitiesMapper));
  }
}
