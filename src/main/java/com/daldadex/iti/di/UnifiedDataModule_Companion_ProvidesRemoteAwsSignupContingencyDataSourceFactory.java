/*
 * Supplies RemoteAwsSignupContingencyDataSource from a ServiceApiBuilder and a Context. Both are
 * resolved on each get() and passed to the module's provideRemoteAwsSignupContingencyDataSource.
 * Its type is one of the three dependencies taken by the signup contingency repository factory.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesRemoteAwsSignupContingencyDataSourceFactory implements Factory<RemoteAwsSignupContingencyDataSource> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<Context> contextProvider;

  /**
   * Argument order, builder then Context, matches the module method.
   */
  public UnifiedDataModule_Companion_ProvidesRemoteAwsSignupContingencyDataSourceFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<Context> contextProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteAwsSignupContingencyDataSource get() {
    return getRemoteAwsSignupContingencyDataSource();
  }

  public RemoteAwsSignupContingencyDataSource getRemoteAwsSignupContingencyDataSource() {
    // Both providers are asked again on each call, and no data source is cached.
    return provideRemoteAwsSignupContingencyDataSource(serviceApiBuilderProvider.get(), contextProvider.get());
  }

  public static RemoteAwsSignupContingencyDataSource provideRemoteAwsSignupContingencyDataSource(
      ServiceApiBuilder serviceApiBuilder, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideRemoteAwsSignupContingencyDataSource(serviceApiBuilder, context));
  }
}
