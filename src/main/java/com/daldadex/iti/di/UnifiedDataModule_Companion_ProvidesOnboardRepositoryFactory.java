/*
 * Supplies OnboardRepository from a ServiceApiBuilder, a Gson and a Context. Each get() fetches
 * all three from their providers and passes them to the module's provideOnboardRepository, whose
 * result must be non-null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesOnboardRepositoryFactory implements Factory<OnboardRepository> {
  private Provider<Gson> gsonProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Parameters follow the module method's argument order (builder, Gson, Context), which differs
   * from the field declaration order. A caller building this by hand must pass them in this order.
   */
  public UnifiedDataModule_Companion_ProvidesOnboardRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardRepository get() {
    return getOnboardRepository();
  }

  public OnboardRepository getOnboardRepository() {
    return provideOnboardRepository(serviceApiBuilderProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static OnboardRepository provideOnboardRepository(ServiceApiBuilder serviceApiBuilder, Gson gson, Context context) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideOnboardRepository(serviceApiBuilder, gson, context));
  }
}
