/*
 * Produces a GetCachedContactsUseCase by handing a LocalContactsRepository to
 * ContactsModule.provideGetCachedContactUseCase. get asks the repository provider for a value on
 * every call. Whether use cases share one repository therefore depends on that provider's scoping.
 * The module is captured once in the constructor and reused for all calls.
 */
package com.daldadex.iti.flows.contacts.di;

import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.GetCachedContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideGetCachedContactUseCaseFactory implements Factory<GetCachedContactsUseCase> {
  private final ContactsModule module;

  private final Provider<LocalContactsRepository> repositoryProvider;

  public ContactsModule_ProvideGetCachedContactUseCaseFactory(ContactsModule module,
      Provider<LocalContactsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCachedContactsUseCase get() {
    // Each get call invokes the module method again. This factory keeps no use case of its own, so
    // any reuse must come from the module or the provider scoping.
    return provideGetCachedContactUseCase(module, repositoryProvider.get());
  }

  public static ContactsModule_ProvideGetCachedContactUseCaseFactory create(
      ContactsModule module, Provider<LocalContactsRepository> repositoryProvider) {
    return new ContactsModule_ProvideGetCachedContactUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable without a factory when module and repository are already resolved. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static GetCachedContactsUseCase provideGetCachedContactUseCase(ContactsModule module,
      LocalContactsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetCachedContactUseCase(repository));
  }
}
