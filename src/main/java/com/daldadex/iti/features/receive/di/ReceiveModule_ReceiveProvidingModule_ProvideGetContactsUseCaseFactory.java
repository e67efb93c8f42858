/*
 * Provides GetContactsUseCase to Dagger from two repositories, a ReceiveContactRepository and a
 * ReceiveLocalRepository. get() resolves both providers, contact first and then local, and passes
 * them in that order with the module to the static helper. The helper calls the module and rejects
 * a null result.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.repository.ReceiveContactRepository;
import com.daldadex.iti.features.receive.domain.repository.ReceiveLocalRepository;
import com.daldadex.iti.features.receive.domain.usecase.GetContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory implements Factory<GetContactsUseCase> {
  private final ReceiveModule.ReceiveProvidingModule module;

  private final Provider<ReceiveContactRepository> contactRepositoryProvider;

  /**
   * Local repository provider; the same ReceiveLocalRepository type also feeds the bottom sheet
   * use case factory, and it is resolved again on each get() like the contact provider.
   */
  private final Provider<ReceiveLocalRepository> localRepositoryProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveContactRepository> contactRepositoryProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    this.module = module;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetContactsUseCase get() {
    // The two arguments have different types, so the compiler catches a swapped order; both are
    // resolved before the module is called.
    return provideGetContactsUseCase(module, contactRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory create(
      ReceiveModule.ReceiveProvidingModule module,
      Provider<ReceiveContactRepository> contactRepositoryProvider,
      Provider<ReceiveLocalRepository> localRepositoryProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGetContactsUseCaseFactory(module, contactRepositoryProvider, localRepositoryProvider);
  }

  public static GetContactsUseCase provideGetContactsUseCase(ReceiveModule.ReceiveProvidingModule instance,
      ReceiveContactRepository repository, ReceiveLocalRepository localRepository) {
    // A null from the module throws a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetContactsUseCase(repository, localRepository));
  }
}
