/*
 * Lets the injector build UpdateWhatsappCommunicationPreferenceUseCase from an
 * UpdateWhatsappCommunicationPreferenceRepository provider. create() or the constructor fixes the
 * provider once, and each get() resolves it and calls newInstance.
 */
package com.daldadex.iti.features.consent.domain.preferences.usecase;

import com.daldadex.iti.features.consent.data.preferences.repository.UpdateWhatsappCommunicationPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateWhatsappCommunicationPreferenceUseCase_Factory implements Factory<UpdateWhatsappCommunicationPreferenceUseCase> {
  // Final, so the provider chosen at construction is the one every later get() uses.
  private final Provider<UpdateWhatsappCommunicationPreferenceRepository> repositoryProvider;

  public UpdateWhatsappCommunicationPreferenceUseCase_Factory(
      Provider<UpdateWhatsappCommunicationPreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Static shortcut to the constructor. The provider is only stored here, not called.
  public static UpdateWhatsappCommunicationPreferenceUseCase_Factory create(
      Provider<UpdateWhatsappCommunicationPreferenceRepository> repositoryProvider) {
    return new UpdateWhatsappCommunicationPreferenceUseCase_Factory(repositoryProvider);
  }

  @Override
  public UpdateWhatsappCommunicationPreferenceUseCase get() {
    // The repository is fetched on each call and wrapped in a new use case, so this factory never
    // returns the same instance twice.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateWhatsappCommunicationPreferenceUseCase newInstance(
      UpdateWhatsappCommunicationPreferenceRepository repository) {
    return new UpdateWhatsappCommunicationPreferenceUseCase(repository);
  }
}
