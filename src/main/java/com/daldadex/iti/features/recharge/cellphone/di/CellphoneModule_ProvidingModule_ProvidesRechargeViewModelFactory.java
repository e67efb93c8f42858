/*
 * Assembles RechargeViewModel instances for the cellphone recharge feature from seven
 * collaborators: use cases for fetching carriers, carrier offers, current recharge limits and the
 * stored cellphone number, for saving that number and for clearing a saved contact, plus a
 * LimitsPurchaseMapper. get() goes through provideRechargeViewModel, which resolves every provider
 * once per call and hands the results, with the module, to the static proxy. There the module
 * constructs the view model and a null result is rejected. The factory holds only providers and
 * the module, so each get() returns whatever the module builds from a freshly resolved set of
 * dependencies.
 */
package com.daldadex.iti.features.recharge.cellphone.di;

import com.daldadex.iti.domain.recharge.usecases.ClearSavedContactUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarrierOffersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCarriersUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCellphoneNumberUseCase;
import com.daldadex.iti.domain.recharge.usecases.FetchCurrentRechargeLimitsUseCase;
import com.daldadex.iti.domain.recharge.usecases.SaveCellphoneNumberUseCase;
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory implements Factory<RechargeViewModel> {
  private final CellphoneModule.ProvidingModule module;

  private final Provider<FetchCarriersUseCase> fetchCarriersProvider;

  private final Provider<FetchCarrierOffersUseCase> fetchCarrierOffersProvider;

  /**
   * The only input that is not a use case. It is passed third, between the carrier-offers and
   * current-limits use cases, and the module's parameter order must match.
   */
  private final Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider;

  private final Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsProvider;

  private final Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberProvider;

  private final Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberProvider;

  private final Provider<ClearSavedContactUseCase> clearSavedContactProvider;

  @Override
  public RechargeViewModel get() {
    // Delegates so that injection through get() and direct calls to provideRechargeViewModel share
    // one construction path.
    return provideRechargeViewModel();
  }

  /**
   * Parameters follow the same order as create and the proxy method. Swapping two providers would
   * not compile, since each is typed by its own use case.
   */
  public CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory(CellphoneModule.ProvidingModule module,
        Provider<FetchCarriersUseCase> fetchCarriersProvider, Provider<FetchCarrierOffersUseCase> fetchCarrierOffersProvider,
        Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider,
        Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsProvider,
        Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberProvider,
        Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberProvider,
        Provider<ClearSavedContactUseCase> clearSavedContactProvider) {
    this.module = module;
    this.fetchCarriersProvider = fetchCarriersProvider;
    this.fetchCarrierOffersProvider = fetchCarrierOffersProvider;
    this.limitsPurchaseMapperProvider = limitsPurchaseMapperProvider;
    this.fetchCurrentRechargeLimitsProvider = fetchCurrentRechargeLimitsProvider;
    this.fetchCellphoneNumberProvider = fetchCellphoneNumberProvider;
    this.saveCellphoneNumberProvider = saveCellphoneNumberProvider;
    this.clearSavedContactProvider = clearSavedContactProvider;
  }

  /**
   * Providers are asked in argument order, carriers first and clear-saved-contact last. An
   * exception from any provider aborts the call before the module runs, so no partially built view
   * model exists.
   */
  public RechargeViewModel provideRechargeViewModel() {
    return proxyProvideRechargeViewModel(
        module,
        fetchCarriersProvider.get(),
        fetchCarrierOffersProvider.get(),
        limitsPurchaseMapperProvider.get(),
        fetchCurrentRechargeLimitsProvider.get(),
        fetchCellphoneNumberProvider.get(),
        saveCellphoneNumberProvider.get(),
        clearSavedContactProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical parameters and no extra logic.
   */
  public static  CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory create(CellphoneModule.ProvidingModule module,
        Provider<FetchCarriersUseCase> fetchCarriersProvider, Provider<FetchCarrierOffersUseCase> fetchCarrierOffersProvider,
        Provider<LimitsPurchaseMapper> limitsPurchaseMapperProvider,
        Provider<FetchCurrentRechargeLimitsUseCase> fetchCurrentRechargeLimitsProvider,
        Provider<FetchCellphoneNumberUseCase> fetchCellphoneNumberProvider,
        Provider<SaveCellphoneNumberUseCase> saveCellphoneNumberProvider,
        Provider<ClearSavedContactUseCase> clearSavedContactProvider) {
    return new CellphoneModule_ProvidingModule_ProvidesRechargeViewModelFactory(module, fetchCarriersProvider, fetchCarrierOffersProvider,
        limitsPurchaseMapperProvider, fetchCurrentRechargeLimitsProvider, fetchCellphoneNumberProvider, saveCellphoneNumberProvider,
        clearSavedContactProvider);
  }

  /**
   * Takes dependencies that are already resolved, letting callers build the view model without
   * wrapping them in providers.
   */
  public static RechargeViewModel proxyProvideRechargeViewModel(CellphoneModule.ProvidingModule module,
      FetchCarriersUseCase fetchCarriersUseCase, FetchCarrierOffersUseCase fetchCarrierOffersUseCase,
      LimitsPurchaseMapper limitsPurchaseMapper,
      FetchCurrentRechargeLimitsUseCase fetchCurrentRechargeLimitsUseCase,
      FetchCellphoneNumberUseCase fetchCellphoneNumberUseCase,
      SaveCellphoneNumberUseCase saveCellphoneNumberUseCase,
      ClearSavedContactUseCase clearSavedContactUseCase) {
    // checkNotNull turns a null from createRechargeViewModel into a NullPointerException at this
    // point.
    return Preconditions.checkNotNull(
        module.createRechargeViewModel(fetchCarriersUseCase, fetchCarrierOffersUseCase, limitsPurchaseMapper,
            fetchCurrentRechargeLimitsUseCase, fetchCellphoneNumberUseCase, saveCellphoneNumberUseCase,
            clearSavedContactUseCase));
  }
}
