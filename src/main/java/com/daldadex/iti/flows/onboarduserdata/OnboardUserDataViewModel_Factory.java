/*
 * Creates an OnboardUserDataViewModel from five use cases: get, update and clear onboard user
 * data, fetch remote tips and save tips. The constructor and create() take the providers in that
 * order, and get() resolves them in the same order before calling newInstance. newInstance
 * forwards its arguments unchanged to the view model constructor, so the order must match that
 * constructor's parameter list. Each get() resolves all five providers again and returns a new
 * view model.
 */
package com.daldadex.iti.flows.onboarduserdata;

import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardUserDataViewModel_Factory implements Factory<OnboardUserDataViewModel> {
  /**
   * The fields are declared in a different order from the constructor parameters, but each is
   * assigned by name, so that order has no effect. They are set only in the constructor.
   */
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<SaveTipsUseCase> saveTipsUseCaseProvider;

  private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private Provider<GetRemoteTipsUseCase> getRemoteTipsUseCaseProvider;

  /**
   * Parameter order here is get, update, clear, remote tips, save. create() must pass its
   * arguments in that same order.
   */
  public OnboardUserDataViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<GetRemoteTipsUseCase> getRemoteTipsUseCaseProvider,
      Provider<SaveTipsUseCase> saveTipsUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
    this.clearOnboardUserDataUseCaseProvider = clearOnboardUserDataUseCaseProvider;
    this.getRemoteTipsUseCaseProvider = getRemoteTipsUseCaseProvider;
    this.saveTipsUseCaseProvider = saveTipsUseCaseProvider;
  }

  public static OnboardUserDataViewModel_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<GetRemoteTipsUseCase> getRemoteTipsUseCaseProvider,
      Provider<SaveTipsUseCase> saveTipsUseCaseProvider) {
    return new OnboardUserDataViewModel_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider, clearOnboardUserDataUseCaseProvider, getRemoteTipsUseCaseProvider, saveTipsUseCaseProvider);
  }

  @Override
  public OnboardUserDataViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, which
    // matters only if one provider depends on a side effect of another.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), clearOnboardUserDataUseCaseProvider.get(), getRemoteTipsUseCaseProvider.get(), saveTipsUseCaseProvider.get());
  }

  /**
   * Callers that already hold the five use cases can call this directly and bypass the providers.
   */
  public static OnboardUserDataViewModel newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase,
      ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      GetRemoteTipsUseCase getRemoteTipsUseCase, SaveTipsUseCase saveTipsUseCase) {
    return new OnboardUserDataViewModel(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, clearOnboardUserDataUseCase, getRemoteTipsUseCase, saveTipsUseCase);
  }
}
