/*
 * Produces a SearchContactsUseCase from a ContactsApiRepository and a LocalContactsRepository via
 * ContactsModule.provideSearchContactsUseCase. get resolves both providers on each call and passes
 * them through the static method, where the module's result is null-checked. The constructor and
 * create take the API provider before the local provider. That order matches the order get
 * resolves them and the order the module method expects.
 */
package com.daldadex.iti.flows.contacts.di;

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.SearchContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideSearchContactsUseCaseFactory implements Factory<SearchContactsUseCase> {
  private ContactsModule module;

  private Provider<LocalContactsRepository> localRepositoryProvider;

  private Provider<ContactsApiRepository> apiRepositoryProvider;

  /**
   * The argument order here is API first, then local, which is the reverse of the field
   * declarations. Callers of create must pass providers in this order. Because the two provider
   * types differ, a swapped pair fails to compile.
   */
  public ContactsModule_ProvideSearchContactsUseCaseFactory(ContactsModule module,
      Provider<ContactsApiRepository> apiRepositoryProvider,
      Provider<LocalContactsRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static ContactsModule_ProvideSearchContactsUseCaseFactory create(ContactsModule module,
      Provider<ContactsApiRepository> apiRepositoryProvider,
      Provider<LocalContactsRepository> localRepositoryProvider) {
    return new ContactsModule_ProvideSearchContactsUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  @Override
  public SearchContactsUseCase get() {
    // The API repository is resolved before the local one. Both are requested fresh on every get.
    return provideSearchContactsUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static SearchContactsUseCase provideSearchContactsUseCase(ContactsModule module,
      ContactsApiRepository repository, LocalContactsRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSearchContactsUseCase(repository, localRepository));
  }
}
