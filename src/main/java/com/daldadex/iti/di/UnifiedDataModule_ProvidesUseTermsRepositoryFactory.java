/*
 * Hands out a UseTermsRepository made by UnifiedDataModule.provideUseTermsRepository from a
 * ServiceApiBuilder and an Android Context. The constructor, or create(), stores both providers.
 * get() resolves the builder first and the context second, then the static proxy runs the module
 * method and checks its result for null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.domain.useterms.UseTermsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesUseTermsRepositoryFactory implements Factory<UseTermsRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesUseTermsRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UseTermsRepository get() {
    // Both providers are asked again on every call; nothing is cached between calls.
    return proxyProvidesUseTermsRepository(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static UnifiedDataModule_ProvidesUseTermsRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesUseTermsRepositoryFactory(serviceApiBuilderProvider, contextProvider);
  }

  public static UseTermsRepository proxyProvidesUseTermsRepository(
      ServiceApiBuilder serviceApiBuilder, Context context) {
    // A null repository from the module ends here as a NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.provideUseTermsRepository(serviceApiBuilder, context));
  }
}
