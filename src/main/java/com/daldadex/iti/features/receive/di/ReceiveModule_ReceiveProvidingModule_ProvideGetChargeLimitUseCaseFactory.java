/*
 * Provides GetChargeLimitUseCase to Dagger, built from the module and a ReceiveContactRepository.
 * The repository provider stays unresolved until get(), which fetches the repository and passes it
 * to the static provide method along with the module.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetChargeLimitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory implements Factory<GetChargeLimitUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * A contact repository, not the ReceiveRepository used by the QR code factories; it is the only
   * dependency the module's charge limit method receives.
   */
  private final Provider<ReceiveContactRepository> contactRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveContactRepository> contactRepositoryProvider) {
    this.module = module;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public GetChargeLimitUseCase get() {
    // The contact repository is requested from its provider on every call, so each use case is
    // built with whatever the provider yields at that moment.
    return provideGetChargeLimitUseCase(module, contactRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveContactRepository> contactRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetChargeLimitUseCaseFactory(module, contactRepositoryProvider);
  }

  public static GetChargeLimitUseCase provideGetChargeLimitUseCase(ReceiveModule.ReceiveProvidingModule instance,
      ReceiveContactRepository repository) {
    // A null use case from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetChargeLimitUseCase(repository));
  }
}
