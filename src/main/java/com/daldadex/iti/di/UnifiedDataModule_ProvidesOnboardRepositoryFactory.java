/*
 * Builds an OnboardRepository from a ServiceApiBuilder, a Gson instance and a Context via
 * UnifiedDataModule.provideOnboardRepository. Unlike the local JSON onboarding factory, it takes a
 * ServiceApiBuilder where that one takes a SecureStorage.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.OnboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesOnboardRepositoryFactory implements Factory<OnboardRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the three providers; none is queried until get.
   */
  public UnifiedDataModule_ProvidesOnboardRepositoryFactory(
      Provider<ServiceApiBuilder> builderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardRepository get() {
    // Each call resolves all three providers afresh and calls the module method, so no
    // OnboardRepository is cached here.
    return provideOnboardRepository(builderProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesOnboardRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesOnboardRepositoryFactory(builderProvider, gsonProvider, contextProvider);
  }

  public static OnboardRepository provideOnboardRepository(ServiceApiBuilder builder, Gson gson,
      Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideOnboardRepository(builder, gson, context));
  }
}
