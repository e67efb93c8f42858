/*
 * Supplies DeleteBeneficiaryUseCase objects built by
 * PaymentContactsModule.provideDeleteBeneficiaryUseCase from a ContactsApiRepository and a
 * LocalContactsRepository. The factory keeps the module and both Providers. get() resolves the two
 * repositories, and the static provideDeleteBeneficiaryUseCase makes the module call and the null
 * check. The resulting type is one of the inputs of
 * PaymentContactsModule_ProvidesPaymentContactViewModelFactory.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.flows.contacts.domain.repository.ContactsApiRepository;
import com.daldadex.iti.flows.contacts.domain.repository.LocalContactsRepository;
import com.daldadex.iti.flows.contacts.domain.usecase.DeleteBeneficiaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory implements Factory<DeleteBeneficiaryUseCase> {
  private final PaymentContactsModule module;

  private final Provider<ContactsApiRepository> contactsApiRepositoryProvider;

  private final Provider<LocalContactsRepository> localContactsRepositoryProvider;

  public PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory(PaymentContactsModule module,
      Provider<ContactsApiRepository> contactsApiRepositoryProvider,
      Provider<LocalContactsRepository> localContactsRepositoryProvider) {
    this.module = module;
    this.contactsApiRepositoryProvider = contactsApiRepositoryProvider;
    this.localContactsRepositoryProvider = localContactsRepositoryProvider;
  }

  @Override
  public DeleteBeneficiaryUseCase get() {
    // Arguments are evaluated left to right, so the API repository Provider is asked before the
    // local one. If either throws, the module method is never called.
    return provideDeleteBeneficiaryUseCase(module, contactsApiRepositoryProvider.get(), localContactsRepositoryProvider.get());
  }

  public static PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory create(
      PaymentContactsModule module,
      Provider<ContactsApiRepository> contactsApiRepositoryProvider,
      Provider<LocalContactsRepository> localContactsRepositoryProvider) {
    return new PaymentContactsModule_ProvideDeleteBeneficiaryUseCaseFactory(module, contactsApiRepositoryProvider, localContactsRepositoryProvider);
  }

  public static DeleteBeneficiaryUseCase provideDeleteBeneficiaryUseCase(
      PaymentContactsModule module, ContactsApiRepository contactsApiRepository,
      LocalContactsRepository localContactsRepository) {
    // The repositories are forwarded in the order the module method declares them. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteBeneficiaryUseCase(contactsApiRepository, localContactsRepository));
  }
}
