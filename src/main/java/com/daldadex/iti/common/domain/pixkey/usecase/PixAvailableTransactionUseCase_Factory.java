/*
 * Lets Dagger build PixAvailableTransactionUseCase. It keeps a provider for the repository, asks
 * it for one on each get and hands that to the constructor.
 */
package com.daldadex.iti.common.domain.pixkey.usecase;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PixAvailableTransactionUseCase_Factory implements Factory<PixAvailableTransactionUseCase> {
  private final Provider<PixKeyRepository> repositoryProvider;

  public PixAvailableTransactionUseCase_Factory(Provider<PixKeyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PixAvailableTransactionUseCase get() {
    // Each get builds a new use case; whether the repository is shared depends on what the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static PixAvailableTransactionUseCase_Factory create(Provider<PixKeyRepository> repositoryProvider) {
    return new PixAvailableTransactionUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository directly, with no provider involved; get uses it too.
   */
  public static PixAvailableTransactionUseCase newInstance(PixKeyRepository repository) {
    return new PixAvailableTransactionUseCase(repository);
  }
}
