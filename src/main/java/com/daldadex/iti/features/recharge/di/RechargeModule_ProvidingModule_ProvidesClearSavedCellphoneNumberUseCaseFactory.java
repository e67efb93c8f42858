/*
 * Provides ClearSavedCellphoneNumberUseCase by handing a RechargeInfoRepository to
 * RechargeModule.ProvidingModule. Instance get() fetches the repository from its provider and
 * passes it, with the stored module, to the static provide method. That static method also serves
 * callers that already hold both objects.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.ClearSavedCellphoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory implements Factory<ClearSavedCellphoneNumberUseCase> {
  private final RechargeModule.ProvidingModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearSavedCellphoneNumberUseCase get() {
    // The repository provider is asked again on every call, so whether repositories are shared
    // across use cases depends only on the provider passed in.
    return provideClearSavedCellphoneNumberUseCase(module, repositoryProvider.get());
  }

  public static RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory create(RechargeModule.ProvidingModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new RechargeModule_ProvidingModule_ProvidesClearSavedCellphoneNumberUseCaseFactory(module, repositoryProvider);
  }

  public static ClearSavedCellphoneNumberUseCase provideClearSavedCellphoneNumberUseCase(RechargeModule.ProvidingModule instance, RechargeInfoRepository repository) {
    // A null result from the module makes checkNotNull throw NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideClearSavedCellphoneNumberUseCase(repository));
  }
}
