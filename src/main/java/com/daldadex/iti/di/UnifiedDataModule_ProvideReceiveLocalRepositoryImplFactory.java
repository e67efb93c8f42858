/*
 * Supplies a ReceiveLocalRepository for injection by calling the static provider method on
 * UnifiedDataModule itself, not its companion, with an Android Context and a
 * SecureStorageContract. A factory comes from either the public constructor or create(). get()
 * resolves both providers on each call, and the static proxy checks the module result for null.
 */
package com.daldadex.iti.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory implements Factory<ReceiveLocalRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SecureStorageContract> secureStorageProvider;

  public UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory(Provider<Context> contextProvider,
      Provider<SecureStorageContract> secureStorageProvider) {
    this.contextProvider = contextProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public ReceiveLocalRepository get() {
    return createReceiveLocalRepository();
  }

  /**
   * Context is read before secure storage, matching the argument order of
   * provideReceiveLocalRepository.
   */
  public ReceiveLocalRepository createReceiveLocalRepository() {
    return proxyProvideReceiveLocalRepositoryImpl(contextProvider.get(), secureStorageProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; each call returns a new factory.
   */
  public static UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory create(
      Provider<Context> contextProvider, Provider<SecureStorageContract> secureStorageProvider) {
    return new UnifiedDataModule_ProvideReceiveLocalRepositoryImplFactory(contextProvider, secureStorageProvider);
  }

  public static ReceiveLocalRepository proxyProvideReceiveLocalRepositoryImpl(Context context,
      SecureStorageContract secureStorage) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideReceiveLocalRepository(context, secureStorage));
  }
}
