/*
 * Lets the injector obtain WritePositiveRegistryUseCase objects from a
 * WritePositiveRegistryRepository provider. get() resolves the repository and newInstance passes
 * it straight to the use case constructor.
 */
package com.daldadex.iti.features.consent.domain.positive.usecase;

import com.daldadex.iti.features.consent.data.positive.repository.WritePositiveRegistryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WritePositiveRegistryUseCase_Factory implements Factory<WritePositiveRegistryUseCase> {
  private Provider<WritePositiveRegistryRepository> repositoryProvider;

  public WritePositiveRegistryUseCase_Factory(
      Provider<WritePositiveRegistryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WritePositiveRegistryUseCase get() {
    // The repository is looked up anew on each call, and the returned use case is never stored, so
    // repeated calls give distinct instances.
    return newInstance(repositoryProvider.get());
  }

  public static WritePositiveRegistryUseCase newInstance(
      WritePositiveRegistryRepository repository) {
    return new WritePositiveRegistryUseCase(repository);
  }
}
