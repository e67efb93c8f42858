/*
 * Builds an OnboardIncomeViewModel from three use cases, GetNextScreenUseCase and the
 * OnboardSession. get() takes one value from each Provider in constructor order and passes them to
 * newInstance, which calls the constructor. Nothing is cached, so each get() yields a new view
 * model and queries every Provider again.
 */
package com.daldadex.iti.features.onboarding.income;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyIncomeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateIncomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardIncomeViewModel_Factory implements Factory<OnboardIncomeViewModel> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  /**
   * UpdateIncomeUseCase and UpdateCompanyIncomeUseCase are distinct types held in separate
   * Providers, so the view model receives both.
   */
  private Provider<UpdateIncomeUseCase> updateIncomeUseCaseProvider;

  private Provider<UpdateCompanyIncomeUseCase> updateCompanyIncomeUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<OnboardSession> sessionProvider;

  public OnboardIncomeViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateIncomeUseCase> updateIncomeUseCaseProvider,
      Provider<UpdateCompanyIncomeUseCase> updateCompanyIncomeUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<OnboardSession> sessionProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateIncomeUseCaseProvider = updateIncomeUseCaseProvider;
    this.updateCompanyIncomeUseCaseProvider = updateCompanyIncomeUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * All five parameter types differ, so a misordered argument list would fail to compile.
   */
  @Override
  public OnboardIncomeViewModel get() {
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateIncomeUseCaseProvider.get(), updateCompanyIncomeUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), sessionProvider.get());
  }

  /**
   * Forwards the arguments unchanged to the constructor; it adds no null checks.
   */
  public static OnboardIncomeViewModel newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateIncomeUseCase updateIncomeUseCase,
      UpdateCompanyIncomeUseCase updateCompanyIncomeUseCase,
      GetNextScreenUseCase getNextScreenUseCase, OnboardSession session) {
    return new OnboardIncomeViewModel(getOnboardUserDataUseCase, updateIncomeUseCase, updateCompanyIncomeUseCase, getNextScreenUseCase, session);
  }
}
