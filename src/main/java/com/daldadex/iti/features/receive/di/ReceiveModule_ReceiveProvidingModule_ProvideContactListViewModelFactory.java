/*
 * Supplies ContactListViewModel to Dagger from an instance method of ReceiveProvidingModule. The
 * factory holds the module together with a provider of GetContactsUseCase. On each get() it takes
 * a use case from that provider and passes module and use case to the static method, which invokes
 * the module and rejects a null view model.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.domain.usecase.GetContactsUseCase;
import com.daldadex.iti.features.receive.presentation.ContactListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory implements Factory<ContactListViewModel> {
  private final ReceiveModule.ReceiveProvidingModule module;

  /**
   * Read on every get(), so each view model request receives whatever use case the provider yields
   * at that moment.
   */
  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  public ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory(
      ReceiveModule.ReceiveProvidingModule module, Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    this.module = module;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
  }

  @Override
  public ContactListViewModel get() {
    // The factory itself does no caching: every call fetches the use case again and calls the
    // module method again.
    return provideContactListViewModel(module, getContactsUseCaseProvider.get());
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory create(
      ReceiveModule.ReceiveProvidingModule module, Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideContactListViewModelFactory(module, getContactsUseCaseProvider);
  }

  /**
   * Static form for callers that already hold the dependencies. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ContactListViewModel provideContactListViewModel(ReceiveModule.ReceiveProvidingModule instance,
      GetContactsUseCase getContactsUseCase) {
    // A null view model from the module is turned into a NullPointerException here instead of
    // reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideContactListViewModel(getContactsUseCase));
  }
}
