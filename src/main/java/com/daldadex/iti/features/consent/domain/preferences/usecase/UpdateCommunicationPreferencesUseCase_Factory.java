/*
 * Produces UpdateCommunicationPreferencesUseCase instances from a repository provider and a
 * CommunicationPreferencesMapper provider. The providers are fixed at construction, either
 * directly or through create(). Each get() resolves both and delegates to newInstance, the only
 * point where the use case constructor is called.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase;

import com.daldadex.iti.features.consent.data.preferences.repository.UpdateCommunicationPreferencesRepository;
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCommunicationPreferencesUseCase_Factory implements Factory<UpdateCommunicationPreferencesUseCase> {
  private Provider<UpdateCommunicationPreferencesRepository> repositoryProvider;

  private Provider<CommunicationPreferencesMapper> mapperProvider;

  public UpdateCommunicationPreferencesUseCase_Factory(
      Provider<UpdateCommunicationPreferencesRepository> repositoryProvider,
      Provider<CommunicationPreferencesMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  // Static shortcut equivalent to calling the constructor with the same two providers. It neither
  // resolves nor checks them at this stage.
  public static UpdateCommunicationPreferencesUseCase_Factory create(
      Provider<UpdateCommunicationPreferencesRepository> repositoryProvider,
      Provider<CommunicationPreferencesMapper> mapperProvider) {
    return new UpdateCommunicationPreferencesUseCase_Factory(repositoryProvider, mapperProvider);
  }

  @Override
  public UpdateCommunicationPreferencesUseCase get() {
    // Resolution happens at call time, not at factory creation, so a provider that fails only
    // throws when get() runs. The repository is resolved before the mapper.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  // Static path for callers that already hold a repository and a mapper and want a use case
  // without any provider.
  public static UpdateCommunicationPreferencesUseCase newInstance(
      UpdateCommunicationPreferencesRepository repository, CommunicationPreferencesMapper mapper) {
    return new UpdateCommunicationPreferencesUseCase(repository, mapper);
  }
}
