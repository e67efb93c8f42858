/*
 * Supplies GetWhatsappCommunicationPreferenceUseCase objects from one
 * GetWhatsappCommunicationPreferenceRepository provider. get() resolves the repository and
 * newInstance constructs the use case around it.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase;

import com.daldadex.iti.features.consent.data.preferences.repository.GetWhatsappCommunicationPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetWhatsappCommunicationPreferenceUseCase_Factory implements Factory<GetWhatsappCommunicationPreferenceUseCase> {
  private Provider<GetWhatsappCommunicationPreferenceRepository> repositoryProvider;

  public GetWhatsappCommunicationPreferenceUseCase_Factory(
      Provider<GetWhatsappCommunicationPreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetWhatsappCommunicationPreferenceUseCase get() {
    // The provider is consulted on every call, so whether callers share a repository depends
    // entirely on that provider.
    return newInstance(repositoryProvider.get());
  }

  // Static path for callers that already hold a repository and want the use case without going
  // through a provider.
  public static GetWhatsappCommunicationPreferenceUseCase newInstance(
      GetWhatsappCommunicationPreferenceRepository repository) {
    return new GetWhatsappCommunicationPreferenceUseCase(repository);
  }
}
