/*
 * Dagger factory that builds RegisterTokenWorker.Factory from three dependencies. get() pulls one
 * ApiRepository, one LocalRepository and one RegisterTokenRequestFactory from their providers and
 * hands them to newInstance. It stores no result, so every get() yields a new Factory.
 */
package br.com.daldadex.it.model.repositories.pushnotification.worker;

import br.com.daldadex.it.model.domain.notification.RegisterTokenRequestFactory;
import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterTokenWorker_Factory_Factory implements Factory<RegisterTokenWorker.Factory> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RegisterTokenRequestFactory> requestFactoryProvider;

  public RegisterTokenWorker_Factory_Factory(Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<RegisterTokenRequestFactory> requestFactoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
  }

  /**
   * The providers are read on every call, in constructor-argument order.
   */
  @Override
  public RegisterTokenWorker.Factory get() {
    return newInstance(apiRepositoryProvider.get(), localRepositoryProvider.get(), requestFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is resolved until get().
   */
  public static RegisterTokenWorker_Factory_Factory create(Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<RegisterTokenRequestFactory> requestFactoryProvider) {
    return new RegisterTokenWorker_Factory_Factory(apiRepositoryProvider, localRepositoryProvider, requestFactoryProvider);
  }

  /**
   * Builds directly from instances already at hand, without touching any provider.
   */
  public static RegisterTokenWorker.Factory newInstance(ApiRepository apiRepository, LocalRepository localRepository, RegisterTokenRequestFactory requestFactory) {
    return new RegisterTokenWorker.Factory(apiRepository, localRepository, requestFactory);
  }
}
