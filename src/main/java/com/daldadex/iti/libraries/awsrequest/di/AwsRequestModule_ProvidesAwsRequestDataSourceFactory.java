/*
 * Produces an AwsRequestDataSource for the dependency graph by calling the module's
 * createDataSource with a ServiceApiBuilder taken from a provider. create wraps a module and a
 * builder provider into a factory. Each get() asks the builder provider again and delegates to the
 * static proxy method, which can also be called directly with a builder already in hand. A null
 * from createDataSource raises a NullPointerException instead of being passed on.
 */
package com.daldadex.iti.libraries.awsrequest.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.libraries.awsrequest.data.AwsRequestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsRequestModule_ProvidesAwsRequestDataSourceFactory implements Factory<AwsRequestDataSource> {
  private final AwsRequestModule module;

  private final Provider<ServiceApiBuilder> builderProvider;

  public AwsRequestModule_ProvidesAwsRequestDataSourceFactory(AwsRequestModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AwsRequestDataSource get() {
    return proxyProvidesAwsRequestDataSource(module, builderProvider.get());
  }

  public static AwsRequestModule_ProvidesAwsRequestDataSourceFactory create(
      AwsRequestModule module, Provider<ServiceApiBuilder> builderProvider) {
    return new AwsRequestModule_ProvidesAwsRequestDataSourceFactory(module, builderProvider);
  }

  public static AwsRequestDataSource proxyProvidesAwsRequestDataSource(AwsRequestModule instance,
      ServiceApiBuilder builder) {
    // The result of createDataSource passes through Preconditions.checkNotNullFromProvides before it is returned. get()
    // delegates here, so both paths share that handling.
    return Preconditions.checkNotNullFromProvides(instance.createDataSource(builder));
  }
}
