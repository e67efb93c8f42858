/*
 * Provides a ContactsApiRepository by calling ContactsModule.provideContactsApiRepository with a
 * ServiceApiBuilder. get resolves the builder on each call and routes through the static
 * provideContactsApiRepository. That routing applies the same non-null check to both the factory
 * path and direct static calls. The module instance is fixed at construction and shared by every
 * get.
 */
package com.daldadex.iti.flows.contacts.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideContactsApiRepositoryFactory implements Factory<ContactsApiRepository> {
  private final ContactsModule module;

  /**
   * A builder is requested anew on each get call. Whether callers receive a shared builder depends
   * on how this provider is scoped.
   */
  private final Provider<ServiceApiBuilder> builderProvider;

  public ContactsModule_ProvideContactsApiRepositoryFactory(ContactsModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ContactsApiRepository get() {
    return provideContactsApiRepository(module, builderProvider.get());
  }

  public static ContactsModule_ProvideContactsApiRepositoryFactory create(ContactsModule module,
      Provider<ServiceApiBuilder> builderProvider) {
    return new ContactsModule_ProvideContactsApiRepositoryFactory(module, builderProvider);
  }

  public static ContactsApiRepository provideContactsApiRepository(ContactsModule module,
      ServiceApiBuilder builder) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideContactsApiRepository(builder));
  }
}
