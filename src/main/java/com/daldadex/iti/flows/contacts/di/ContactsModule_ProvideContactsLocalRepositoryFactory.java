/*
 * Builds a LocalContactsRepository from a Context, a ContactsSecurePreference and a
 * SecureStorageContract by delegating to ContactsModule. get resolves all three providers on every
 * call and hands the values to the static provideContactsLocalRepository. That method forwards
 * them to the module and checks the result for null. The constructor and create take the providers
 * in the same order as the module method's parameters.
 */
package com.daldadex.iti.flows.contacts.di;

import android.content.Context;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.securePreference.ContactsSecurePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideContactsLocalRepositoryFactory implements Factory<LocalContactsRepository> {
  private final ContactsModule module;

  /**
   * This provider and the two below are stored unchanged and queried once per get call. This
   * factory caches none of their values, so sharing depends on each provider's own scoping.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ContactsSecurePreference> securePreferenceProvider;

  private final Provider<SecureStorageContract> secureStorageProvider;

  public ContactsModule_ProvideContactsLocalRepositoryFactory(ContactsModule module,
      Provider<Context> contextProvider,
      Provider<ContactsSecurePreference> securePreferenceProvider,
      Provider<SecureStorageContract> secureStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.securePreferenceProvider = securePreferenceProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  @Override
  public LocalContactsRepository get() {
    // Java evaluates arguments left to right, so the context is resolved first, then the secure
    // preference, then the secure storage. A provider that throws stops the later ones from being
    // asked.
    return provideContactsLocalRepository(module, contextProvider.get(), securePreferenceProvider.get(), secureStorageProvider.get());
  }

  public static ContactsModule_ProvideContactsLocalRepositoryFactory create(
      ContactsModule module, Provider<Context> contextProvider,
      Provider<ContactsSecurePreference> securePreferenceProvider,
      Provider<SecureStorageContract> secureStorageProvider) {
    return new ContactsModule_ProvideContactsLocalRepositoryFactory(module, contextProvider, securePreferenceProvider, secureStorageProvider);
  }

  /**
   * Parameter order mirrors module.provideContactsLocalRepository. The three types all differ, so
   * a wrong order fails to compile rather than miswiring. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static LocalContactsRepository provideContactsLocalRepository(ContactsModule module,
      Context context, ContactsSecurePreference contactsSecurePreference,
      SecureStorageContract secureStorageContract) {
    return Preconditions.checkNotNullFromProvides(module.provideContactsLocalRepository(context, contactsSecurePreference, secureStorageContract));
  }
}
