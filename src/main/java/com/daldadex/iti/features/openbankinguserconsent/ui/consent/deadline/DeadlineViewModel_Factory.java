/*
 * Constructs DeadlineViewModel objects from a GetDeadlineOptionsUseCase and a SaveDeadlineUseCase.
 * The two providers are stored by the constructor or by create and resolved only when get runs.
 * get passes them to newInstance, which calls the view model constructor with the options use case
 * first.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline;

import br.com.daldadex.iti.feature.domain.usecase.getdeadlineoptions.GetDeadlineOptionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedeadline.SaveDeadlineUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeadlineViewModel_Factory implements Factory<DeadlineViewModel> {
  private Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsUseCaseProvider;

  private Provider<SaveDeadlineUseCase> saveDeadlineUseCaseProvider;

  public DeadlineViewModel_Factory(
      Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsUseCaseProvider,
      Provider<SaveDeadlineUseCase> saveDeadlineUseCaseProvider) {
    this.getDeadlineOptionsUseCaseProvider = getDeadlineOptionsUseCaseProvider;
    this.saveDeadlineUseCaseProvider = saveDeadlineUseCaseProvider;
  }

  public static DeadlineViewModel_Factory create(
      Provider<GetDeadlineOptionsUseCase> getDeadlineOptionsUseCaseProvider,
      Provider<SaveDeadlineUseCase> saveDeadlineUseCaseProvider) {
    return new DeadlineViewModel_Factory(getDeadlineOptionsUseCaseProvider, saveDeadlineUseCaseProvider);
  }

  @Override
  public DeadlineViewModel get() {
    // Both use cases are fetched on every call, options before save, so the order of provider
    // calls matches the constructor's parameter order.
    return newInstance(getDeadlineOptionsUseCaseProvider.get(), saveDeadlineUseCaseProvider.get());
  }

  /**
   * Callers that already hold both use cases can build the view model here without providers.
   */
  public static DeadlineViewModel newInstance(
      GetDeadlineOptionsUseCase getDeadlineOptionsUseCase,
      SaveDeadlineUseCase saveDeadlineUseCase) {
    return new DeadlineViewModel(getDeadlineOptionsUseCase, saveDeadlineUseCase);
  }
}
