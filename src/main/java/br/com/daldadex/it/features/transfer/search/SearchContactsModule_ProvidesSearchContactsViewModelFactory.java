/*
 * Builds a SearchContactsViewModel through the module's provide method. get() resolves a
 * ContactsUseCase and the delete-beneficiary Boolean from their providers. It passes them, with
 * the held module, to the static provide method, which rejects a null result. Nothing is stored,
 * so each get() asks both providers and the module again.
 */
package br.com.daldadex.it.features.transfer.search;

import br.com.daldadex.it.model.usecases.ContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchContactsModule_ProvidesSearchContactsViewModelFactory implements Factory<SearchContactsViewModel> {
  private final SearchContactsModule module;

  private final Provider<ContactsUseCase> contactsUseCaseProvider;

  private final Provider<Boolean> deleteBeneficiaryEnabledProvider;

  public SearchContactsModule_ProvidesSearchContactsViewModelFactory(
      SearchContactsModule module,
      Provider<ContactsUseCase> contactsUseCaseProvider,
      Provider<Boolean> deleteBeneficiaryEnabledProvider) {
    this.module = module;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
    this.deleteBeneficiaryEnabledProvider = deleteBeneficiaryEnabledProvider;
  }

  @Override
  public SearchContactsViewModel get() {
    // The Boolean from the provider is unboxed on its way into the static method, so a null flag
    // throws NullPointerException before the module is reached.
    return provideSearchContactsViewModel(module, contactsUseCaseProvider.get(), deleteBeneficiaryEnabledProvider.get());
  }

  public static SearchContactsModule_ProvidesSearchContactsViewModelFactory create(
      SearchContactsModule module,
      Provider<ContactsUseCase> contactsUseCaseProvider,
      Provider<Boolean> deleteBeneficiaryEnabledProvider) {
    return new SearchContactsModule_ProvidesSearchContactsViewModelFactory(module, contactsUseCaseProvider, deleteBeneficiaryEnabledProvider);
  }

  public static SearchContactsViewModel provideSearchContactsViewModel(SearchContactsModule instance,
      ContactsUseCase contactsUseCase, boolean isDeleteBeneficiaryEnabled) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchContactsViewModel(contactsUseCase, isDeleteBeneficiaryEnabled));
  }
}
