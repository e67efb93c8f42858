/*
 * Supplies DeletePixContactUseCase objects built by
 * PaymentContactsModule.provideDeletePixContactUseCase from a ContactsApiRepository and a
 * LocalContactsRepository. The module and both Providers are stored. get() resolves the
 * repositories, and the static provideDeletePixContactUseCase makes the module call and the null
 * check. The resulting type is another input of
 * PaymentContactsModule_ProvidesPaymentContactViewModelFactory.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.DeletePixContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvideDeletePixContactUseCaseFactory implements Factory<DeletePixContactUseCase> {
  private final PaymentContactsModule module;

  private final Provider<ContactsApiRepository> contactsApiRepositoryProvider;

  private final Provider<LocalContactsRepository> localContactsRepositoryProvider;

  public PaymentContactsModule_ProvideDeletePixContactUseCaseFactory(PaymentContactsModule module,
      Provider<ContactsApiRepository> contactsApiRepositoryProvider,
      Provider<LocalContactsRepository> localContactsRepositoryProvider) {
    this.module = module;
    this.contactsApiRepositoryProvider = contactsApiRepositoryProvider;
    this.localContactsRepositoryProvider = localContactsRepositoryProvider;
  }

  @Override
  public DeletePixContactUseCase get() {
    // The API repository is resolved first and the local one second, because Java evaluates
    // arguments left to right. An exception from either stops before the module is called.
    return provideDeletePixContactUseCase(module, contactsApiRepositoryProvider.get(), localContactsRepositoryProvider.get());
  }

  public static PaymentContactsModule_ProvideDeletePixContactUseCaseFactory create(
      PaymentContactsModule module,
      Provider<ContactsApiRepository> contactsApiRepositoryProvider,
      Provider<LocalContactsRepository> localContactsRepositoryProvider) {
    return new PaymentContactsModule_ProvideDeletePixContactUseCaseFactory(module, contactsApiRepositoryProvider, localContactsRepositoryProvider);
  }

  public static DeletePixContactUseCase provideDeletePixContactUseCase(PaymentContactsModule module,
      ContactsApiRepository contactsApiRepository,
      LocalContactsRepository localContactsRepository) {
    // Both repositories go to the module unchanged and in declared order. A null use case raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeletePixContactUseCase(contactsApiRepository, localContactsRepository));
  }
}
