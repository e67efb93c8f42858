/*
 * Builds GetCommunicationPreferencesUseCase from a repository provider and a
 * CommunicationPreferencesMapper provider. get() resolves both and hands them to newInstance,
 * which calls the constructor. The repository is fetched before the mapper because Java evaluates
 * arguments left to right.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase;

import com.daldadex.iti.features.consent.data.preferences.repository.GetCommunicationPreferencesRepository;
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetCommunicationPreferencesUseCase_Factory implements Factory<GetCommunicationPreferencesUseCase> {
  private Provider<GetCommunicationPreferencesRepository> repositoryProvider;

  // Resolved on each get(). If this provider is a CommunicationPreferencesMapper_Factory, every
  // use case receives its own newly built mapper.
  private Provider<CommunicationPreferencesMapper> mapperProvider;

  public GetCommunicationPreferencesUseCase_Factory(
      Provider<GetCommunicationPreferencesRepository> repositoryProvider,
      Provider<CommunicationPreferencesMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetCommunicationPreferencesUseCase get() {
    // Each call builds a new use case from freshly resolved dependencies, and nothing is cached
    // here.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static GetCommunicationPreferencesUseCase newInstance(
      GetCommunicationPreferencesRepository repository, CommunicationPreferencesMapper mapper) {
    return new GetCommunicationPreferencesUseCase(repository, mapper);
  }
}
