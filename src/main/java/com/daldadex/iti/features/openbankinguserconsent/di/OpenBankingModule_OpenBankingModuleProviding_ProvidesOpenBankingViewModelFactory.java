/*
 * Supplies an OpenBankingViewModel to Dagger by fetching a SaveSourceNameUseCase and a
 * GetHomeInformationUseCase from their providers and passing both to the module's
 * provideOpenBankingViewModel method. Providers are resolved only when get runs, in argument
 * order: the save-source-name use case first, then the home-information one. The module's result
 * is null-checked, so a null return raises NullPointerException instead of reaching the caller.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory implements Factory<OpenBankingViewModel> {
  private final OpenBankingModule.OpenBankingModuleProviding providing;

  /**
   * Providers are held rather than their values, so nothing is built until a view model is
   * requested.
   */
  private final Provider<SaveSourceNameUseCase> saveSourceNameProvider;

  private final Provider<GetHomeInformationUseCase> getHomeInformationProvider;

  public OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory(
      OpenBankingModule.OpenBankingModuleProviding providing,
      Provider<SaveSourceNameUseCase> saveSourceNameProvider,
      Provider<GetHomeInformationUseCase> getHomeInformationProvider) {
    this.providing = providing;
    this.saveSourceNameProvider = saveSourceNameProvider;
    this.getHomeInformationProvider = getHomeInformationProvider;
  }

  @Override
  public OpenBankingViewModel get() {
    // Both dependencies are fetched again on each call; whether they are new objects depends on
    // their own bindings.
    return provideOpenBankingViewModel(providing, saveSourceNameProvider.get(), getHomeInformationProvider.get());
  }

  public static OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory create(
      OpenBankingModule.OpenBankingModuleProviding providing,
      Provider<SaveSourceNameUseCase> saveSourceNameProvider,
      Provider<GetHomeInformationUseCase> getHomeInformationProvider) {
    return new OpenBankingModule_OpenBankingModuleProviding_ProvidesOpenBankingViewModelFactory(providing, saveSourceNameProvider, getHomeInformationProvider);
  }

  /**
   * Static form lets a caller pass already-built use cases directly, skipping the providers.
   */
  public static OpenBankingViewModel provideOpenBankingViewModel(
      OpenBankingModule.OpenBankingModuleProviding instance,
      SaveSourceNameUseCase saveSourceNameUseCase,
      GetHomeInformationUseCase getHomeInformationUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenBankingViewModel(saveSourceNameUseCase, getHomeInformationUseCase));
  }
}
