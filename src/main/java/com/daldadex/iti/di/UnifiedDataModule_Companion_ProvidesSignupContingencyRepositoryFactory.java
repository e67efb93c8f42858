/*
 * Supplies SignupContingencyRepository by combining a RemoteAwsSignupContingencyDataSource with a
 * LocalDeviceDataSource and a LocalPushDataSource. get() resolves the three providers and passes
 * them to the module method provideRepository, whose generic name differs from this factory's. The
 * result must be non-null.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.data.datasource.LocalDeviceDataSource;
import com.daldadex.iti.data.datasource.LocalPushDataSource;
import com.daldadex.iti.data.signupcontingency.RemoteAwsSignupContingencyDataSource;
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesSignupContingencyRepositoryFactory implements Factory<SignupContingencyRepository> {
  private Provider<RemoteAwsSignupContingencyDataSource> remoteAwsSignupContingencyDataSourceProvider;

  private Provider<LocalDeviceDataSource> localDeviceDataSourceProvider;

  private Provider<LocalPushDataSource> localPushDataSourceProvider;

  /**
   * Parameter order, remote then device then push, matches the module method's arguments.
   */
  public UnifiedDataModule_Companion_ProvidesSignupContingencyRepositoryFactory(
      Provider<RemoteAwsSignupContingencyDataSource> remoteAwsSignupContingencyDataSourceProvider,
      Provider<LocalDeviceDataSource> localDeviceDataSourceProvider,
      Provider<LocalPushDataSource> localPushDataSourceProvider) {
    this.remoteAwsSignupContingencyDataSourceProvider = remoteAwsSignupContingencyDataSourceProvider;
    this.localDeviceDataSourceProvider = localDeviceDataSourceProvider;
    this.localPushDataSourceProvider = localPushDataSourceProvider;
  }

  @Override
  public SignupContingencyRepository get() {
    return getSignupContingencyRepository();
  }

  public SignupContingencyRepository getSignupContingencyRepository() {
    // All three providers run on every call, remote first. A failure in any of them propagates
    // before the module is called.
    return provideSignupContingencyRepository(remoteAwsSignupContingencyDataSourceProvider.get(), localDeviceDataSourceProvider.get(), localPushDataSourceProvider.get());
  }

  public static SignupContingencyRepository provideSignupContingencyRepository(
      RemoteAwsSignupContingencyDataSource remoteAwsSignupContingencyDataSource,
      LocalDeviceDataSource localDeviceDataSource, LocalPushDataSource localPushDataSource) {
    // The module method is provideRepository, not provideSignupContingencyRepository. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideRepository(remoteAwsSignupContingencyDataSource, localDeviceDataSource, localPushDataSource));
  }
}
