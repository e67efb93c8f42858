/*
 * Dagger factory for ReceiveContactRepositoryImpl, which takes a ReceiveApi and a
 * ReceiveLocalRepository. The constructor or create stores a provider for each of them. get asks
 * both providers and passes the results to the static newInstance, which calls the repository
 * constructor.
 */
package com.daldadex.iti.features.receive.data.repository;

import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveContactRepositoryImpl_Factory implements Factory<ReceiveContactRepositoryImpl> {
  private Provider<ReceiveApi> apiProvider;

  private Provider<ReceiveLocalRepository> localRepositoryProvider;

  public ReceiveContactRepositoryImpl_Factory(Provider<ReceiveApi> apiProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static ReceiveContactRepositoryImpl_Factory create(Provider<ReceiveApi> apiProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    return new ReceiveContactRepositoryImpl_Factory(apiProvider, localRepositoryProvider);
  }

  @Override
  public ReceiveContactRepositoryImpl get() {
    // The API is requested before the local repository; both are resolved only when a repository
    // is requested, not when the factory is built.
    return newInstance(apiProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Calls the constructor directly with the given dependencies, so every call returns a new
   * repository.
   */
  public static ReceiveContactRepositoryImpl newInstance(ReceiveApi api,
      ReceiveLocalRepository localRepository) {
    return new ReceiveContactRepositoryImpl(api, localRepository);
  }
}
