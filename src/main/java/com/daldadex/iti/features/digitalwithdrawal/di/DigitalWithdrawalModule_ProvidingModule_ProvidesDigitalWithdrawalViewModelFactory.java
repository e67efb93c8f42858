/*
 * Builds DigitalWithdrawalViewModel from a DigitalWithdrawalModule.ProvidingModule instance, a
 * FetchFlowDataUseCase and a FetchPossibilitiesUseCase. get() resolves both use cases from their
 * providers. The static proxy then calls provideDigitalWithdrawalViewModel with them and rejects a
 * null result. create() offers a static way to build this factory.
 */
package com.daldadex.iti.features.digitalwithdrawal.di;

import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchFlowDataUseCase;
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchPossibilitiesUseCase;
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory implements Factory<DigitalWithdrawalViewModel> {
  private final DigitalWithdrawalModule.ProvidingModule module;

  private final Provider<FetchFlowDataUseCase> fetchFlowDataUseCaseProvider;

  private final Provider<FetchPossibilitiesUseCase> fetchPossibilitiesUseCaseProvider;

  public DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory(
      DigitalWithdrawalModule.ProvidingModule module, Provider<FetchFlowDataUseCase> fetchFlowDataUseCaseProvider,
      Provider<FetchPossibilitiesUseCase> fetchPossibilitiesUseCaseProvider) {
    this.module = module;
    this.fetchFlowDataUseCaseProvider = fetchFlowDataUseCaseProvider;
    this.fetchPossibilitiesUseCaseProvider = fetchPossibilitiesUseCaseProvider;
  }

  @Override
  public DigitalWithdrawalViewModel get() {
    // The flow-data use case is resolved before the possibilities use case. A throw from the first
    // skips both the second and the module call.
    return proxyProvidesDigitalWithdrawalViewModel(module, fetchFlowDataUseCaseProvider.get(), fetchPossibilitiesUseCaseProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor. The two providers have
   * different types, so swapping them fails to compile.
   */
  public static DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory create(
      DigitalWithdrawalModule.ProvidingModule module, Provider<FetchFlowDataUseCase> fetchFlowDataUseCaseProvider,
      Provider<FetchPossibilitiesUseCase> fetchPossibilitiesUseCaseProvider) {
    return new DigitalWithdrawalModule_ProvidingModule_ProvidesDigitalWithdrawalViewModelFactory(module, fetchFlowDataUseCaseProvider, fetchPossibilitiesUseCaseProvider);
  }

  public static DigitalWithdrawalViewModel proxyProvidesDigitalWithdrawalViewModel(
      DigitalWithdrawalModule.ProvidingModule instance, FetchFlowDataUseCase fetchFlowDataUseCase,
      FetchPossibilitiesUseCase fetchPossibilitiesUseCase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalWithdrawalViewModel(fetchFlowDataUseCase, fetchPossibilitiesUseCase));
  }
}
