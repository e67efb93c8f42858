/*
 * Supplies ReceiveContactRepository to Dagger by delegating to the repository method on
 * ReceiveModule's Companion. The constructor and create() only store the two providers, so nothing
 * is resolved until get() runs. Each get() reads both providers and hands the values to the static
 * method, which calls the Companion and rejects a null result.
 */
package com.daldadex.iti.features.receive.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_Companion_ProvideReceiveContactRepositoryImplFactory implements Factory<ReceiveContactRepository> {
  /**
   * Source of the service API builder; it is read anew on every get() call rather than once at
   * construction.
   */
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<ReceiveLocalRepository> localRepositoryProvider;

  public ReceiveModule_Companion_ProvideReceiveContactRepositoryImplFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static ReceiveModule_Companion_ProvideReceiveContactRepositoryImplFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    return new ReceiveModule_Companion_ProvideReceiveContactRepositoryImplFactory(serviceApiBuilderProvider, localRepositoryProvider);
  }

  @Override
  public ReceiveContactRepository get() {
    // Each call resolves both providers again and calls the Companion again, because this class
    // keeps no earlier result. The service API builder is fetched before the local repository,
    // following Java's left-to-right argument order.
    return provideReceiveContactRepositoryImpl(serviceApiBuilderProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Static entry for callers that already hold both dependencies. The result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ReceiveContactRepository provideReceiveContactRepositoryImpl(
      ServiceApiBuilder serviceApiBuilder, ReceiveLocalRepository localRepository) {
    // A null from the Companion method stops here with a NullPointerException instead of reaching
    // the class being injected.
    return Preconditions.checkNotNullFromProvides(ReceiveModule.Companion.provideReceiveContactRepositoryImpl(serviceApiBuilder, localRepository));
  }
}
