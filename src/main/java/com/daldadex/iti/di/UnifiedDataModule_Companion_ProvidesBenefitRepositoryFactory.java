/*
 * Creates a BenefitRepository from a ServiceApiBuilder and a Context. Because get() simply calls
 * create(), both are read from their providers again on every call.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.benefit.BenefitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesBenefitRepositoryFactory implements Factory<BenefitRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  private Provider<Context> contextProvider;

  public UnifiedDataModule_Companion_ProvidesBenefitRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider,
      Provider<Context> contextProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BenefitRepository get() {
    return create();
  }

  public BenefitRepository create() {
    return provideBenefitRepository(apiBuilderProvider.get(), contextProvider.get());
  }

  /**
   * Static, so it needs no factory instance. It forwards both values to
   * UnifiedDataModule.Companion.provideBenefitRepository and throws a NullPointerException if that
   * returns null.
   */
  public static BenefitRepository provideBenefitRepository(ServiceApiBuilder serviceApiBuilder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideBenefitRepository(serviceApiBuilder, context));
  }
}
