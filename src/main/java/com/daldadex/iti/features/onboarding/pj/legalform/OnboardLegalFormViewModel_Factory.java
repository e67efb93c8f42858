/*
 * Builds OnboardLegalFormViewModel from two providers: one for fetching the legal-form list and
 * one for updating the company's legal form. get() reads both providers and calls newInstance,
 * which calls the constructor with them in that order.
 */
package com.daldadex.iti.features.onboarding.pj.legalform;

import com.daldadex.iti.common.domain.onboard.usecase.user.FetchLegalFormListUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyLegalFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardLegalFormViewModel_Factory implements Factory<OnboardLegalFormViewModel> {
  private Provider<FetchLegalFormListUseCase> fetchLegalFormListProvider;

  private Provider<UpdateCompanyLegalFormUseCase> updateCompanyLegalFormProvider;

  /**
   * Stores both providers. Neither is read until get() runs.
   */
  public OnboardLegalFormViewModel_Factory(
      Provider<FetchLegalFormListUseCase> fetchLegalFormListProvider,
      Provider<UpdateCompanyLegalFormUseCase> updateCompanyLegalFormProvider) {
    this.fetchLegalFormListProvider = fetchLegalFormListProvider;
    this.updateCompanyLegalFormProvider = updateCompanyLegalFormProvider;
  }

  public static OnboardLegalFormViewModel_Factory create(
      Provider<FetchLegalFormListUseCase> fetchLegalFormListProvider,
      Provider<UpdateCompanyLegalFormUseCase> updateCompanyLegalFormProvider) {
    return new OnboardLegalFormViewModel_Factory(fetchLegalFormListProvider,
        updateCompanyLegalFormProvider);
  }

  /**
   * Builds a new view model on every call, with fresh values from both providers.
   */
  @Override
  public OnboardLegalFormViewModel get() {
    return newInstance(fetchLegalFormListProvider.get(), updateCompanyLegalFormProvider.get());
  }

  /**
   * Argument order follows the constructor: list fetch, then update.
   */
  public static OnboardLegalFormViewModel newInstance(
      FetchLegalFormListUseCase fetchLegalFormList,
      UpdateCompanyLegalFormUseCase updateCompanyLegalForm) {
    return new OnboardLegalFormViewModel(fetchLegalFormList, updateCompanyLegalForm);
  }
}
