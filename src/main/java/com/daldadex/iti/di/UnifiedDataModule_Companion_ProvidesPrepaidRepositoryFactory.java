/*
 * Supplies PrepaidRepository. get() takes a ServiceApiBuilder and a Context from their providers
 * and passes them to the module's providePrepaidRepository, returning the result only when it is
 * non-null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesPrepaidRepositoryFactory implements Factory<PrepaidRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public UnifiedDataModule_Companion_ProvidesPrepaidRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrepaidRepository get() {
    return getPrepaidRepository();
  }

  public PrepaidRepository getPrepaidRepository() {
    // Both providers are called anew on each get(), builder first.
    return providePrepaidRepository(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static PrepaidRepository providePrepaidRepository(ServiceApiBuilder serviceApiBuilder,
      Context context) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.providePrepaidRepository(serviceApiBuilder, context));
  }
}
