/*
 * Builds the recharge type list view model for the dependency graph: get() delegates to
 * createViewModel, which pulls one value from each of five use-case providers and hands them, with
 * the stored module, to the static proxy method. The proxy calls the module's
 * provideRechargeTypeListViewModel and rejects a null result. The module and providers are fixed
 * at construction and shared by every later get() call, so each call asks each provider again.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.usecases.ClearSavedCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchProductsCellPhoneLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCurrentRechargeLimitsUseCase;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object; callers that need the typed view model
 * can call createViewModel directly.
 */
public final class RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory implements Factory {
  /**
   * Module whose provide method builds the view model; it is not checked here, so a null module
   * fails only when createViewModel runs.
   */
  private final RechargeModule.ProvidingModule providingModule;

  private final Provider<FetchProductsCellPhoneLimitsUseCase> fetchProductsCellPhoneLimitsUseCaseProvider;

  private final Provider<SaveCurrentRechargeLimitsUseCase> saveCurrentRechargeLimitsUseCaseProvider;

  private final Provider<ClearSavedCellphoneNumberUseCase> clearSavedCellphoneNumberUseCaseProvider;

  private final Provider<ClearSavedRechargeLimitsUseCase> clearSavedRechargeLimitsUseCaseProvider;

  private final Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider;

  /**
   * Stores the providers without calling them; no use case is resolved until get() or
   * createViewModel runs.
   */
  public RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory(
      RechargeModule.ProvidingModule providingModule,
      Provider<FetchProductsCellPhoneLimitsUseCase> fetchProductsCellPhoneLimitsUseCaseProvider,
      Provider<SaveCurrentRechargeLimitsUseCase> saveCurrentRechargeLimitsUseCaseProvider,
      Provider<ClearSavedCellphoneNumberUseCase> clearSavedCellphoneNumberUseCaseProvider,
      Provider<ClearSavedRechargeLimitsUseCase> clearSavedRechargeLimitsUseCaseProvider,
      Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider) {
    this.providingModule = providingModule;
    this.fetchProductsCellPhoneLimitsUseCaseProvider = fetchProductsCellPhoneLimitsUseCaseProvider;
    this.saveCurrentRechargeLimitsUseCaseProvider = saveCurrentRechargeLimitsUseCaseProvider;
    this.clearSavedCellphoneNumberUseCaseProvider = clearSavedCellphoneNumberUseCaseProvider;
    this.clearSavedRechargeLimitsUseCaseProvider = clearSavedRechargeLimitsUseCaseProvider;
    this.clearSavedContactUseCaseProvider = clearSavedContactUseCaseProvider;
  }

  @Override
  public Object get() {
    return createViewModel();
  }

  public RechargeTypeListViewModel createViewModel() {
    // Java evaluates arguments left to right, so the providers are asked in the order fetch
    // limits, save limits, clear number, clear limits, clear contact; this matters only if a
    // provider has side effects or depends on another.
    return proxyProvidesRechargeTypeListViewModel(providingModule, fetchProductsCellPhoneLimitsUseCaseProvider.get(), saveCurrentRechargeLimitsUseCaseProvider.get(), clearSavedCellphoneNumberUseCaseProvider.get(), clearSavedRechargeLimitsUseCaseProvider.get(), clearSavedContactUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a factory bound to the same module and
   * providers.
   */
  public static RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory create(
      RechargeModule.ProvidingModule providingModule,
      Provider<FetchProductsCellPhoneLimitsUseCase> fetchProductsCellPhoneLimitsUseCaseProvider,
      Provider<SaveCurrentRechargeLimitsUseCase> saveCurrentRechargeLimitsUseCaseProvider,
      Provider<ClearSavedCellphoneNumberUseCase> clearSavedCellphoneNumberUseCaseProvider,
      Provider<ClearSavedRechargeLimitsUseCase> clearSavedRechargeLimitsUseCaseProvider,
      Provider<ClearSavedContactUseCase> clearSavedContactUseCaseProvider) {
    return new RechargeModule_ProvidingModule_ProvidesRechargeTypeListViewModelFactory(providingModule, fetchProductsCellPhoneLimitsUseCaseProvider, saveCurrentRechargeLimitsUseCaseProvider, clearSavedCellphoneNumberUseCaseProvider, clearSavedRechargeLimitsUseCaseProvider, clearSavedContactUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the five use cases; it skips the providers entirely,
   * and a null result from the module surfaces as a NullPointerException.
   */
  public static RechargeTypeListViewModel proxyProvidesRechargeTypeListViewModel(
      RechargeModule.ProvidingModule instance,
      FetchProductsCellPhoneLimitsUseCase fetchProductsCellPhoneLimitsUseCase,
      SaveCurrentRechargeLimitsUseCase saveCurrentRechargeLimitsUseCase,
      ClearSavedCellphoneNumberUseCase clearSavedCellphoneNumberUseCase,
      ClearSavedRechargeLimitsUseCase clearSavedRechargeLimitsUseCase,
      ClearSavedContactUseCase clearSavedContactUseCase) {
    // The module method's result passes through Preconditions.checkNotNull before it is returned as the view
    // model.
    return Preconditions.checkNotNull( instance.provideRechargeTypeListViewModel(fetchProductsCellPhoneLimitsUseCase, saveCurrentRechargeLimitsUseCase, clearSavedCellphoneNumberUseCase, clearSavedRechargeLimitsUseCase, clearSavedContactUseCase));
  }
}
