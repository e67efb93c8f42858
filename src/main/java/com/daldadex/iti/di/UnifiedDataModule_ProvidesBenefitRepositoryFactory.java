/*
 * Provides a BenefitRepository for injection from a ServiceApiBuilder and a Context. get()
 * resolves both on each call and hands them to UnifiedDataModule.provideBenefitRepository through
 * the static proxy.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.benefit.BenefitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesBenefitRepositoryFactory implements Factory<BenefitRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesBenefitRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BenefitRepository get() {
    return createBenefitRepository();
  }

  /**
   * Builder before context, matching the module method's parameter order; no result is kept
   * between calls.
   */
  public BenefitRepository createBenefitRepository() {
    return proxyProvidesBenefitRepository(builderProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to the public constructor; each call allocates a new factory around the two
   * providers.
   */
  public static UnifiedDataModule_ProvidesBenefitRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesBenefitRepositoryFactory(builderProvider, contextProvider);
  }

  /**
   * Returns the module result unchanged, or throws NullPointerException when it is null.
   */
  public static BenefitRepository proxyProvidesBenefitRepository(ServiceApiBuilder builder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideBenefitRepository(builder, context));
  }
}
