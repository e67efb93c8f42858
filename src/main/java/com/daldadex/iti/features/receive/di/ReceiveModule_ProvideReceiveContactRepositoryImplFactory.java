/*
 * Supplies ReceiveContactRepository to Dagger through the static repository method on
 * ReceiveModule itself. Construction and create() only keep the two providers. Each get() then
 * pulls the service API builder and the local repository from them and passes both to the static
 * method, which calls the module and refuses a null result.
 */
package com.daldadex.iti.features.receive.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ProvideReceiveContactRepositoryImplFactory implements Factory<ReceiveContactRepository> {
  /**
   * Final, so the provider chosen at construction is the one every get() call uses.
   */
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private final Provider<ReceiveLocalRepository> localRepositoryProvider;

  public ReceiveModule_ProvideReceiveContactRepositoryImplFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ReceiveContactRepository get() {
    // No caching happens here: every call asks both providers again and invokes the module method
    // again, the builder provider first and then the local repository provider.
    return provideReceiveContactRepositoryImpl(serviceApiBuilderProvider.get(), localRepositoryProvider.get());
  }

  public static ReceiveModule_ProvideReceiveContactRepositoryImplFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    return new ReceiveModule_ProvideReceiveContactRepositoryImplFactory(serviceApiBuilderProvider, localRepositoryProvider);
  }

  /**
   * Static form for callers that already hold the two dependencies. The module result passes
   * through Preconditions.checkNotNullFromProvides before return.
   */
  public static ReceiveContactRepository provideReceiveContactRepositoryImpl(
      ServiceApiBuilder serviceApiBuilder, ReceiveLocalRepository localRepository) {
    // A null return from the module method ends here in a NullPointerException rather than being
    // handed to a dependent class.
    return Preconditions.checkNotNullFromProvides(ReceiveModule.provideReceiveContactRepositoryImpl(serviceApiBuilder, localRepository));
  }
}
