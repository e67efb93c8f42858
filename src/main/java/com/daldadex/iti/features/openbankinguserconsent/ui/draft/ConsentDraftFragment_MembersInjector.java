package com.daldadex.iti.features.openbankinguserconsent.ui.draft;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the drafts screen's view model (the base screen's members are set by the base injector).
 */
public final class ConsentDraftFragment_MembersInjector implements MembersInjector<ConsentDraftFragment> {
  private final Provider<ConsentDraftViewModel> viewModelProvider;

  public ConsentDraftFragment_MembersInjector(Provider<ConsentDraftViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ConsentDraftFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConsentDraftFragment instance, ConsentDraftViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
