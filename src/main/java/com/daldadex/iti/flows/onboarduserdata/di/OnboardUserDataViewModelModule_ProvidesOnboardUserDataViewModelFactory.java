/*
 * Builds an OnboardUserDataViewModel for a Dagger graph by passing five use cases to the module's
 * providesOnboardUserDataViewModel method. get delegates to provideViewModel, which resolves every
 * Provider at call time and hands the instances to the static createViewModel. Callers that
 * already hold the use cases can call createViewModel directly and skip the providers. Nothing is
 * cached in this class, so each get asks the module again.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.common.domain.onboard.usecase.tips.GetRemoteTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.tips.SaveTipsUseCase;
import com.daldadex.iti.flows.onboarduserdata.OnboardUserDataViewModel;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataViewModelModule_ProvidesOnboardUserDataViewModelFactory implements Factory<OnboardUserDataViewModel> {
  /**
   * Kept because providesOnboardUserDataViewModel is an instance method. A null module here fails
   * with a NullPointerException only when createViewModel runs, not at construction.
   */
  private OnboardUserDataViewModelModule module;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase;

  private Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCase;

  private Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCase;

  private Provider<GetRemoteTipsUseCase> getRemoteTipsUseCase;

  private Provider<SaveTipsUseCase> saveTipsUseCase;

  public OnboardUserDataViewModelModule_ProvidesOnboardUserDataViewModelFactory(
      OnboardUserDataViewModelModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCase,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCase,
      Provider<GetRemoteTipsUseCase> getRemoteTipsUseCase,
      Provider<SaveTipsUseCase> saveTipsUseCase) {
    this.module = module;
    this.getOnboardUserDataUseCase = getOnboardUserDataUseCase;
    this.updateOnboardUserDataUseCase = updateOnboardUserDataUseCase;
    this.clearOnboardUserDataUseCase = clearOnboardUserDataUseCase;
    this.getRemoteTipsUseCase = getRemoteTipsUseCase;
    this.saveTipsUseCase = saveTipsUseCase;
  }

  /**
   * Static entry point that forwards its arguments unchanged, in the same order, to the
   * constructor. It does no checks of its own.
   */
  public static OnboardUserDataViewModelModule_ProvidesOnboardUserDataViewModelFactory create(
      OnboardUserDataViewModelModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCase,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCase,
      Provider<GetRemoteTipsUseCase> getRemoteTipsUseCase,
      Provider<SaveTipsUseCase> saveTipsUseCase) {
    return new OnboardUserDataViewModelModule_ProvidesOnboardUserDataViewModelFactory(
        module,
        getOnboardUserDataUseCase,
        updateOnboardUserDataUseCase,
        clearOnboardUserDataUseCase,
        getRemoteTipsUseCase,
        saveTipsUseCase);
  }

  @Override
  public OnboardUserDataViewModel get() {
    return provideViewModel();
  }

  public OnboardUserDataViewModel provideViewModel() {
    // The providers are resolved in parameter order on every call: get, update, clear, remote
    // tips, then save tips. Whether two ViewModels share a use case therefore depends on how each
    // provider is scoped, not on this factory.
    return createViewModel(
        module,
        this.getOnboardUserDataUseCase.get(),
        this.updateOnboardUserDataUseCase.get(),
        this.clearOnboardUserDataUseCase.get(),
        this.getRemoteTipsUseCase.get(),
        this.saveTipsUseCase.get());
  }

  public static OnboardUserDataViewModel createViewModel(
      OnboardUserDataViewModelModule module,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase,
      ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      GetRemoteTipsUseCase getRemoteTipsUseCase,
      SaveTipsUseCase saveTipsUseCase) {
    // checkNotNull makes a null return from the module method throw a NullPointerException here,
    // instead of passing a null ViewModel to the caller.
    return Preconditions.checkNotNull(
        module.providesOnboardUserDataViewModel(
            getOnboardUserDataUseCase,
            updateOnboardUserDataUseCase,
            clearOnboardUserDataUseCase,
            getRemoteTipsUseCase,
            saveTipsUseCase));
  }
}
