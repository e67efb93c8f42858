/*
 * Gives an InfoAndDeadlineFragment its InfoAndDeadlineViewModel. create or the constructor keeps a
 * provider, and on each call injectMembers draws one view model from it and writes it into the
 * fragment through injectViewModel.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoAndDeadlineFragment_MembersInjector implements MembersInjector<InfoAndDeadlineFragment> {
  private final Provider<InfoAndDeadlineViewModel> viewModelProvider;

  public InfoAndDeadlineFragment_MembersInjector(Provider<InfoAndDeadlineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InfoAndDeadlineFragment> create(Provider<InfoAndDeadlineViewModel> viewModelProvider) {
    return new InfoAndDeadlineFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InfoAndDeadlineFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InfoAndDeadlineFragment instance,
      InfoAndDeadlineViewModel viewModel) {
    // Assigns the field directly, so the fragment's viewModel must be visible within this package.
    instance.viewModel = viewModel;
  }
}
