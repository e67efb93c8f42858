/*
 * Creates RegisterCommunicationPreferencesUseCase from a repository provider and a mapper
 * provider. get() resolves the repository first, then the mapper, and newInstance passes them to
 * the constructor in that order.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase;

import com.daldadex.iti.features.consent.data.preferences.repository.RegisterCommunicationPreferencesRepository;
import com.daldadex.iti.features.consent.domain.preferences.mapper.CommunicationPreferencesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterCommunicationPreferencesUseCase_Factory implements Factory<RegisterCommunicationPreferencesUseCase> {
  private Provider<RegisterCommunicationPreferencesRepository> repositoryProvider;

  // Shares the CommunicationPreferencesMapper type with the get and update preference factories,
  // but it is resolved separately for each use case this factory builds.
  private Provider<CommunicationPreferencesMapper> mapperProvider;

  public RegisterCommunicationPreferencesUseCase_Factory(
      Provider<RegisterCommunicationPreferencesRepository> repositoryProvider,
      Provider<CommunicationPreferencesMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RegisterCommunicationPreferencesUseCase get() {
    // A new use case comes out of each call, and no reference to it stays in the factory.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  // Parameter order mirrors the use case constructor, so swapping the arguments here would not
  // compile against it.
  public static RegisterCommunicationPreferencesUseCase newInstance(
      RegisterCommunicationPreferencesRepository repository,
      CommunicationPreferencesMapper mapper) {
    return new RegisterCommunicationPreferencesUseCase(repository, mapper);
  }
}
