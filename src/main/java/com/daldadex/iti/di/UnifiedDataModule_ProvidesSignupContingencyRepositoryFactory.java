/*
 * Supplies a SignupContingencyRepository to the dependency graph by taking a remote data source, a
 * device data source and a push data source from three providers and handing them to
 * UnifiedDataModule.provideRepository. get() resolves the providers and delegates to the static
 * proxy method, which makes the module call and checks the result for null. create() is the static
 * entry point that wires the providers into a new factory.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.data.datasource.LocalPushDataSource;
import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource;
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory implements Factory<SignupContingencyRepository> {
  private final Provider<RemoteAwsSignupContingencyDataSource> remoteDataSourceProvider;

  private final Provider<LocalDeviceDataSource> deviceDataSourceProvider;

  private final Provider<LocalPushDataSource> pushDataSourceProvider;

  public UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory(
      Provider<RemoteAwsSignupContingencyDataSource> remoteDataSourceProvider,
      Provider<LocalDeviceDataSource> deviceDataSourceProvider,
      Provider<LocalPushDataSource> pushDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.deviceDataSourceProvider = deviceDataSourceProvider;
    this.pushDataSourceProvider = pushDataSourceProvider;
  }

  @Override
  public SignupContingencyRepository get() {
    // Java evaluates arguments left to right, so the remote provider is asked first, then device,
    // then push. No instance is kept, so every get() resolves all three providers again.
    return proxyProvidesSignupContingencyRepository(remoteDataSourceProvider.get(), deviceDataSourceProvider.get(), pushDataSourceProvider.get());
  }

  public static UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory create(
      Provider<RemoteAwsSignupContingencyDataSource> remoteDataSourceProvider,
      Provider<LocalDeviceDataSource> deviceDataSourceProvider,
      Provider<LocalPushDataSource> pushDataSourceProvider) {
    return new UnifiedDataModule_ProvidesSignupContingencyRepositoryFactory(remoteDataSourceProvider, deviceDataSourceProvider, pushDataSourceProvider);
  }

  public static SignupContingencyRepository proxyProvidesSignupContingencyRepository(
      RemoteAwsSignupContingencyDataSource remoteDataSource,
      LocalDeviceDataSource deviceDataSource, LocalPushDataSource pushDataSource) {
    // A null return from the module method becomes a NullPointerException here, so a null
    // repository never reaches callers.
    return Preconditions.checkNotNull(UnifiedDataModule.provideRepository(remoteDataSource, deviceDataSource, pushDataSource));
  }
}
