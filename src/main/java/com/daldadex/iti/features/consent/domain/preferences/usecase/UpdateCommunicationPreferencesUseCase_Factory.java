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

  @Override
  public UpdateCommunicationPreferencesUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  // Static, so the use case can be built with an explicit repository and mapper, bypassing the
  // providers. It adds no checks of its own.
  public static UpdateCommunicationPreferencesUseCase newInstance(
      UpdateCommunicationPreferencesRepository repository, CommunicationPreferencesMapper mapper) {
    return new UpdateCommunicationPreferencesUseCase(repository, mapper);
  }
}
