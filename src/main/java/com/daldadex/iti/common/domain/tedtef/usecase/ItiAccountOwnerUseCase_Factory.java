/*
 * Lets Dagger build ItiAccountOwnerUseCase. On each get it takes an ItiAccountOwnerRepository from
 * the provider and hands it to the constructor.
 */
package com.daldadex.iti.common.domain.tedtef.usecase;

import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItiAccountOwnerUseCase_Factory implements Factory<ItiAccountOwnerUseCase> {
  /**
   * Despite its name, this provider supplies an ItiAccountOwnerRepository.
   */
  private final Provider<ItiAccountOwnerRepository> pixKeyRepositoryProvider;

  public ItiAccountOwnerUseCase_Factory(Provider<ItiAccountOwnerRepository> pixKeyRepositoryProvider) {
    this.pixKeyRepositoryProvider = pixKeyRepositoryProvider;
  }

  @Override
  public ItiAccountOwnerUseCase get() {
    // Each get builds a new use case around whatever repository the provider returns.
    return newInstance(pixKeyRepositoryProvider.get());
  }

  public static ItiAccountOwnerUseCase_Factory create(Provider<ItiAccountOwnerRepository> pixKeyRepositoryProvider) {
    return new ItiAccountOwnerUseCase_Factory(pixKeyRepositoryProvider);
  }

  /**
   * Builds the use case from a repository directly, with no provider involved.
   */
  public static ItiAccountOwnerUseCase newInstance(ItiAccountOwnerRepository pixKeyRepository) {
    return new ItiAccountOwnerUseCase(pixKeyRepository);
  }
}
