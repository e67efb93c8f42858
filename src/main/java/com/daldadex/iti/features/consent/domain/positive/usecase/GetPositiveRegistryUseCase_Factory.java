/*
 * Creates GetPositiveRegistryUseCase objects for the dependency graph from one repository
 * provider. create() and the constructor give the same factory, and get() resolves the repository
 * and delegates to newInstance.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import com.daldadex.iti.features.consent.data.positive.repository.GetPositiveRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPositiveRegistryUseCase_Factory implements Factory<GetPositiveRegistryUseCase> {
  private final Provider<GetPositiveRegistryRepository> repositoryProvider;

  public GetPositiveRegistryUseCase_Factory(
      Provider<GetPositiveRegistryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetPositiveRegistryUseCase_Factory create(
      Provider<GetPositiveRegistryRepository> repositoryProvider) {
    return new GetPositiveRegistryUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetPositiveRegistryUseCase get() {
    // No instance is kept between calls: each call asks the provider again and constructs a new
    // use case around whatever repository it returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetPositiveRegistryUseCase newInstance(GetPositiveRegistryRepository repository) {
    return new GetPositiveRegistryUseCase(repository);
  }
}
