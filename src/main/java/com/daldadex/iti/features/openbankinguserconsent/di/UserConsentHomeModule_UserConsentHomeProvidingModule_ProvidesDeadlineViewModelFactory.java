/*
 * Gives Dagger a DeadlineViewModel by getting the deadline-options and save-deadline use cases
 * from their providers and passing both to the module's provideDeadlineViewModel. Each get call
 * fetches both use cases again and builds through the module again, and no view model is kept in
 * the factory.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.DeadlineViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory implements Factory<DeadlineViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsProvider;

  private final Provider<SaveDeadlineUseCase> saveDeadlineProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsProvider,
      Provider<SaveDeadlineUseCase> saveDeadlineProvider) {
    this.module = module;
    this.getDeadlineOptionsProvider = getDeadlineOptionsProvider;
    this.saveDeadlineProvider = saveDeadlineProvider;
  }

  @Override
  public DeadlineViewModel get() {
    // The deadline-options provider is asked before the save-deadline provider. If the first one
    // throws, the second is never called.
    return provideDeadlineViewModel(module, getDeadlineOptionsProvider.get(), saveDeadlineProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsProvider,
      Provider<SaveDeadlineUseCase> saveDeadlineProvider) {
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesDeadlineViewModelFactory(module, getDeadlineOptionsProvider, saveDeadlineProvider);
  }

  public static DeadlineViewModel provideDeadlineViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetDeadlineOptionsUseCase gdouc, SaveDeadlineUseCase sduc) {
    // Throws a NullPointerException if the module returns null, so callers of get can rely on a
    // non-null DeadlineViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideDeadlineViewModel(gdouc, sduc));
  }
}
