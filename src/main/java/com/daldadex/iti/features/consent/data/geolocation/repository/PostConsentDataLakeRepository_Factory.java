/*
 * Dagger factory for PostConsentDataLakeRepository that keeps one provider per constructor
 * argument: the connectivity handler, the Data Lake API and the dispatcher provider.
 */
package com.daldadex.iti.features.consent.data.geolocation.repository;

import com.daldadex.iti.core.provider.DispatcherProvider;
import com.daldadex.iti.features.consent.data.geolocation.ConsentDataLakeApi;
import com.daldadex.iti.features.consent.extensions.NetworkHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostConsentDataLakeRepository_Factory implements Factory<PostConsentDataLakeRepository> {
  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<ConsentDataLakeApi> lakeApiProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Stores the providers without resolving them, so constructing the factory creates no
   * dependency.
   */
  public PostConsentDataLakeRepository_Factory(Provider<NetworkHandler> networkHandlerProvider, Provider<ConsentDataLakeApi> lakeApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.networkHandlerProvider = networkHandlerProvider;
    this.lakeApiProvider = lakeApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PostConsentDataLakeRepository get() {
    // Resolves the three providers on every call, in constructor order, and returns a new
    // repository each time.
    return newInstance(networkHandlerProvider.get(), lakeApiProvider.get(), dispatcherProviderProvider.get());
  }

  public static PostConsentDataLakeRepository_Factory create(Provider<NetworkHandler> networkHandlerProvider, Provider<ConsentDataLakeApi> lakeApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Static equivalent of the constructor.
    return new PostConsentDataLakeRepository_Factory(networkHandlerProvider, lakeApiProvider, dispatcherProviderProvider);
  }

  public static PostConsentDataLakeRepository newInstance(NetworkHandler networkHandler, ConsentDataLakeApi lakeApi, DispatcherProvider dispatcherProvider) {
    // Builds the repository from instances already in hand; the argument order must match the
    // repository's constructor.
    return new PostConsentDataLakeRepository(networkHandler, lakeApi, dispatcherProvider);
  }
}
