/*
 * Creates a RemoteAwsSignupContingencyDataSource from a ServiceApiBuilder and an Android Context.
 * Both arrive as providers and are resolved during get(). They are passed to the static
 * provideDataSource, which calls the module method and throws NullPointerException if it returns
 * null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory implements Factory<RemoteAwsSignupContingencyDataSource> {
  /**
   * Kept as a provider, so the builder is fetched each time a data source is requested rather than
   * once at construction.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<Context> contextProvider;

  public UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteAwsSignupContingencyDataSource get() {
    // Resolution order is builder then context, mirroring the static method's parameters.
    return provideDataSource(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  /**
   * Builds a new factory per call; the factories it returns share nothing but the providers passed
   * in.
   */
  public static UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider, Provider<Context> contextProvider) {
    return new UnifiedDataModule_ProvidesRemoteAwsSignupContingencyDataSourceFactory(serviceApiBuilderProvider, contextProvider);
  }

  /**
   * Static entry point usable without a factory; the module result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static RemoteAwsSignupContingencyDataSource provideDataSource(
      ServiceApiBuilder serviceApiBuilder, Context context) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideRemoteAwsSignupContingencyDataSource(serviceApiBuilder, context));
  }
}
