/*
 * Supplies GetPositiveRegistryStatusUseCase instances through the Dagger Factory contract from a
 * single repository provider. The provider is stored at construction and asked for a repository on
 * every get(), which passes it to newInstance to build the use case.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPositiveRegistryStatusUseCase_Factory implements Factory<GetPositiveRegistryStatusUseCase> {
  private Provider<GetPositiveRegistryRepository> repositoryProvider;

  public GetPositiveRegistryStatusUseCase_Factory(
      Provider<GetPositiveRegistryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPositiveRegistryStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPositiveRegistryStatusUseCase_Factory create(
      Provider<GetPositiveRegistryRepository> repositoryProvider) {
    return new GetPositiveRegistryStatusUseCase_Factory(repositoryProvider);
  }

  // Static entry point that takes an already resolved repository, so a caller holding one can
  // build the use case without any provider.
  public static GetPositiveRegistryStatusUseCase newInstance(
      GetPositiveRegistryRepository repository) {
    return new GetPositiveRegistryStatusUseCase(repository);
  }
}
