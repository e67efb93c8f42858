/*
 * Produces an AwsRequestRepository by passing an AwsRequestDataSource from its provider to the
 * module's createRepository. Its input type is what the data source factory in this package
 * produces, and its output type is what the use case factory takes in. The module is fixed at
 * construction, while the data source is asked for again on every get().
 */
package com.daldadex.iti.libraries.awsrequest.di;

import com.daldadex.iti.libraries.awsrequest.data.AwsRequestDataSource;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsRequestModule_ProvidesAwsRequestRepositoryFactory implements Factory<AwsRequestRepository> {
  private final AwsRequestModule module;

  private final Provider<AwsRequestDataSource> dataSourceProvider;

  public AwsRequestModule_ProvidesAwsRequestRepositoryFactory(AwsRequestModule module,
      Provider<AwsRequestDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AwsRequestRepository get() {
    return proxyProvidesAwsRequestRepository(module, dataSourceProvider.get());
  }

  public static AwsRequestModule_ProvidesAwsRequestRepositoryFactory create(
      AwsRequestModule module, Provider<AwsRequestDataSource> dataSourceProvider) {
    return new AwsRequestModule_ProvidesAwsRequestRepositoryFactory(module, dataSourceProvider);
  }

  public static AwsRequestRepository proxyProvidesAwsRequestRepository(AwsRequestModule instance,
      AwsRequestDataSource dataSource) {
    // A null from createRepository throws a NullPointerException here, so this path never returns
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSource));
  }
}
