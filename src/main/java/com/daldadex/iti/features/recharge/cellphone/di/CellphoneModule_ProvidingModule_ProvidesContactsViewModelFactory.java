/*
 * Supplies ContactViewModel to Dagger by gathering its two use cases and passing them to
 * CellphoneModule.ProvidingModule.provideContactsViewModel. On each get the factory first pulls a
 * FetchContactsUseCase, then a SaveContactUseCase, from their providers, and the module method
 * builds the view model from both. Nothing is stored between calls, so two get calls give two
 * module calls.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveContactUseCase;
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory implements Factory<ContactViewModel> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Consulted on each get, and before the save use case, because Java evaluates the arguments of
   * provideContactsViewModel from left to right.
   */
  private final Provider<FetchContactsUseCase> fetchContactsUseCaseProvider;

  /**
   * Also read per call, so a failure building the fetch use case means this provider is never
   * asked.
   */
  private final Provider<SaveContactUseCase> saveContactUseCaseProvider;

  @Override
  public ContactViewModel get() {
    return provideContactsViewModel();
  }

  public CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory(CellphoneModule.ProvidingModule module,
      Provider<FetchContactsUseCase> fetchContactsUseCaseProvider,
      Provider<SaveContactUseCase> saveContactUseCaseProvider) {
    this.module = module;
    this.fetchContactsUseCaseProvider = fetchContactsUseCaseProvider;
    this.saveContactUseCaseProvider = saveContactUseCaseProvider;
  }

  public ContactViewModel provideContactsViewModel() {
    // Trace for one get: fetch provider get, then save provider get, then the static method with
    // module, fetch and save, then the module method, then checkNotNull on its result.
    return provideContactsViewModel(module, fetchContactsUseCaseProvider.get(), saveContactUseCaseProvider.get());
  }

  public static CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory create(
      CellphoneModule.ProvidingModule module, Provider<FetchContactsUseCase> fetchContactsUseCaseProvider,
      Provider<SaveContactUseCase> saveContactUseCaseProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesContactsViewModelFactory(module, fetchContactsUseCaseProvider, saveContactUseCaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, which keeps a null view model from
   * being injected.
   */
  public static ContactViewModel provideContactsViewModel(CellphoneModule.ProvidingModule instance,
      FetchContactsUseCase fetchContactsUseCase, SaveContactUseCase saveContactUseCase) {
    return Preconditions.checkNotNull(instance.provideContactsViewModel(fetchContactsUseCase, saveContactUseCase));
  }
}
