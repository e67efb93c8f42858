/*
 * Builds the TransferReceiptViewModel through the receipt module from a ContactsUseCase and a
 * FetchSavedContactUseCase. The factory stores the module and both providers. Each get() resolves
 * the contacts use case first, then the saved-contact use case, and hands both to the static
 * provide method, which rejects a null view model.
 */
package br.com.daldadex.it.features.transfer.receipt;

import br.com.daldadex.it.model.usecases.ContactsUseCase;

import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferReceiptModule_ProvidesTransferReceiptViewModelFactory implements Factory<TransferReceiptViewModel> {
  private final TransferReceiptModule module;

  private final Provider<ContactsUseCase> contactsUseCaseProvider;

  private final Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider;

  public TransferReceiptModule_ProvidesTransferReceiptViewModelFactory(
      TransferReceiptModule module, Provider<ContactsUseCase> contactsUseCaseProvider,
      Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider) {
    this.module = module;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
    this.fetchSavedContactUseCaseProvider = fetchSavedContactUseCaseProvider;
  }

  @Override
  public TransferReceiptViewModel get() {
    return provideTransferReceiptViewModel(module, contactsUseCaseProvider.get(), fetchSavedContactUseCaseProvider.get());
  }

  /**
   * create and the constructor do the same thing. Neither calls a provider, so no dependency is
   * built until get() runs.
   */
  public static TransferReceiptModule_ProvidesTransferReceiptViewModelFactory create(
      TransferReceiptModule module, Provider<ContactsUseCase> contactsUseCaseProvider,
      Provider<FetchSavedContactUseCase> fetchSavedContactUseCaseProvider) {
    return new TransferReceiptModule_ProvidesTransferReceiptViewModelFactory(module, contactsUseCaseProvider, fetchSavedContactUseCaseProvider);
  }

  public static TransferReceiptViewModel provideTransferReceiptViewModel(
      TransferReceiptModule instance, ContactsUseCase contactsUseCase,
      FetchSavedContactUseCase fetchSavedContactUseCase) {
    // Arguments keep the module method's order, contacts then saved contact. A null result becomes
    // a NullPointerException here rather than a missing view model in the activity.
    return Preconditions.checkNotNullFromProvides(instance.transferReceiptViewModel(contactsUseCase, fetchSavedContactUseCase));
  }
}
