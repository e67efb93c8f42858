/*
 * Wraps an UpdatePositiveRegistryRepository provider so the injector can build
 * UpdatePositiveRegistryUseCase on demand. get() resolves the repository each time and delegates
 * to newInstance, which calls the constructor.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import com.daldadex.iti.features.consent.data.positive.repository.UpdatePositiveRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePositiveRegistryUseCase_Factory implements Factory<UpdatePositiveRegistryUseCase> {
  private Provider<UpdatePositiveRegistryRepository> repositoryProvider;

  public UpdatePositiveRegistryUseCase_Factory(
      Provider<UpdatePositiveRegistryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePositiveRegistryUseCase get() {
    // A fresh use case results from every call, because neither this factory nor newInstance keeps
    // the object it builds.
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePositiveRegistryUseCase newInstance(
      UpdatePositiveRegistryRepository repository) {
    return new UpdatePositiveRegistryUseCase(repository);
  }
}
