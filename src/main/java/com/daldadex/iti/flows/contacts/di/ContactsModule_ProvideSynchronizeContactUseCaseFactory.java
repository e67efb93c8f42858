/*
 * Provides a SynchronizeContactsUseCase by combining a ContactsApiRepository and a
 * LocalContactsRepository through ContactsModule.provideSynchronizeContactUseCase. The
 * constructor, create, get and the static method all take the API provider first and the local
 * provider second. Each get resolves both providers anew and passes the module's result through
 * Preconditions.checkNotNullFromProvides. A null from the module therefore fails here instead of
 * reaching the caller.
 */
package com.daldadex.iti.flows.contacts.di;

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.SynchronizeContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideSynchronizeContactUseCaseFactory implements Factory<SynchronizeContactsUseCase> {
  private final ContactsModule module;

  private final Provider<ContactsApiRepository> apiRepositoryProvider;

  private final Provider<LocalContactsRepository> localRepositoryProvider;

  public ContactsModule_ProvideSynchronizeContactUseCaseFactory(ContactsModule module,
      Provider<ContactsApiRepository> apiRepositoryProvider,
      Provider<LocalContactsRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SynchronizeContactsUseCase get() {
    // The API repository is resolved before the local one. Both are asked again on every call, so
    // whether instances are shared depends on the providers' scoping.
    return provideSynchronizeContactUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ContactsModule_ProvideSynchronizeContactUseCaseFactory create(
      ContactsModule module, Provider<ContactsApiRepository> apiRepositoryProvider,
      Provider<LocalContactsRepository> localRepositoryProvider) {
    return new ContactsModule_ProvideSynchronizeContactUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  /**
   * This static route serves callers that already hold both repositories. It skips the providers
   * but keeps the null check on the module's result.
   */
  public static SynchronizeContactsUseCase provideSynchronizeContactUseCase(ContactsModule module,
      ContactsApiRepository repository, LocalContactsRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSynchronizeContactUseCase(repository, localRepository));
  }
}
