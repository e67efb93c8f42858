/*
 * Supplies FetchContactsUseCase to Dagger by pulling a ContactsRepository from its provider and
 * passing it to CellphoneModule.ProvidingModule.provideFetchContactsUseCase. This is the use case
 * the contacts view model factory requests first, and each get here builds it anew.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.ContactsRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory implements Factory<FetchContactsUseCase> {
  private final CellphoneModule.ProvidingModule module;

  /**
   * Provides the ContactsRepository, which its own factory builds from a Context, and this
   * provider is read once per get.
   */
  private final Provider<ContactsRepository> repositoryProvider;

  @Override
  public FetchContactsUseCase get() {
    return provideFetchContactsUseCase();
  }

  public CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory(
      CellphoneModule.ProvidingModule module, Provider<ContactsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Trace for one get: repository provider, then the static method, then the module method, then
   * checkNotNull.
   */
  public FetchContactsUseCase provideFetchContactsUseCase() {
    return provideFetchContactsUseCase(module, repositoryProvider.get());
  }

  public static CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory create(
      CellphoneModule.ProvidingModule module, Provider<ContactsRepository> repositoryProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesFetchContactsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module raises NullPointerException here.
   */
  public static FetchContactsUseCase provideFetchContactsUseCase(CellphoneModule.ProvidingModule instance,
      ContactsRepository repository) {
    return Preconditions.checkNotNull(instance.provideFetchContactsUseCase(repository));
  }
}
