/*
 * Builds a PrepaidRepository from a ServiceApiBuilder and an Android Context. The factory keeps
 * both as providers and resolves them together in get(). It routes the values through
 * providePrepaidRepository, so the module's result is null-checked before injection.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesPrepaidRepositoryFactory implements Factory<PrepaidRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesPrepaidRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrepaidRepository get() {
    // Both providers are resolved on every call, and the builder is fetched before the context.
    return providePrepaidRepository(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesPrepaidRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesPrepaidRepositoryFactory(serviceApiBuilderProvider, contextProvider);
  }

  /**
   * Direct entry point for ready instances; a null return from the module raises
   * NullPointerException here instead of reaching the caller.
   */
  public static PrepaidRepository providePrepaidRepository(ServiceApiBuilder serviceApiBuilder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.providePrepaidRepository(serviceApiBuilder, context));
  }
}
