/*
 * Builds a TransferPickInstitutionViewModel from the module and four dependencies: a
 * FetchBankListUseCase, a FetchPixBankListUseCase, a TransactionAvailabilityUseCase and a
 * TransferInstitutionToggle. Each is held as a Provider; provide fetches them in that order and
 * passes them to the static provideTransferPickInstitutionViewModel, which calls the module's
 * providePickInstitutionViewModel and checks the result for null. get just calls provide, and
 * create builds the factory from the module and the four providers.
 */
package com.daldadex.iti.features.tedtef.di;

import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase;
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase;
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase;
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle;
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory implements Factory<TransferPickInstitutionViewModel> {
  private final TedTefModule.TedTefProvidingModule module;

  private final Provider<FetchBankListUseCase> fetchBankListProvider;

  private final Provider<FetchPixBankListUseCase> fetchPixBankListProvider;

  private final Provider<TransactionAvailabilityUseCase> transactionAvailabilityProvider;

  private final Provider<TransferInstitutionToggle> toggleProvider;

  public TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory(
      TedTefModule.TedTefProvidingModule module,
      Provider<FetchBankListUseCase> fetchBankListProvider,
      Provider<FetchPixBankListUseCase> fetchPixBankListProvider,
      Provider<TransactionAvailabilityUseCase> transactionAvailabilityProvider,
      Provider<TransferInstitutionToggle> toggleProvider) {
    // The module and providers are fixed at construction and shared by every later call.
    this.module = module;
    this.fetchBankListProvider = fetchBankListProvider;
    this.fetchPixBankListProvider = fetchPixBankListProvider;
    this.transactionAvailabilityProvider = transactionAvailabilityProvider;
    this.toggleProvider = toggleProvider;
  }

  @Override
  public TransferPickInstitutionViewModel get() {
    return provide();
  }

  public TransferPickInstitutionViewModel provide() {
    // All four providers are asked on each call, before the module runs, so each get may receive
    // new use cases and a new toggle, and a failure in any provider stops the call before the view
    // model is built.
    return provideTransferPickInstitutionViewModel(module, fetchBankListProvider.get(), fetchPixBankListProvider.get(), transactionAvailabilityProvider.get(), toggleProvider.get());
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory create(
      TedTefModule.TedTefProvidingModule module,
      Provider<FetchBankListUseCase> fetchBankListProvider,
      Provider<FetchPixBankListUseCase> fetchPixBankListProvider,
      Provider<TransactionAvailabilityUseCase> transactionAvailabilityProvider,
      Provider<TransferInstitutionToggle> toggleProvider) {
    // Only stores the providers; none is called until get or provide runs.
    return new TedTefModule_TedTefProvidingModule_ProvidesTransferPickInstitutionViewModuleFactory(module, fetchBankListProvider, fetchPixBankListProvider, transactionAvailabilityProvider, toggleProvider);
  }

  /**
   * Lets callers that already hold all four dependencies skip the providers. The module's view
   * model passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static TransferPickInstitutionViewModel provideTransferPickInstitutionViewModel(
      TedTefModule.TedTefProvidingModule instance, FetchBankListUseCase fetchBankListUseCase,
      FetchPixBankListUseCase fetchPixBankListUseCase, TransactionAvailabilityUseCase transactionAvailabilityUseCase,
      TransferInstitutionToggle toggle) {
    return Preconditions.checkNotNullFromProvides(instance.providePickInstitutionViewModel(fetchBankListUseCase, fetchPixBankListUseCase, transactionAvailabilityUseCase, toggle));
  }
}
