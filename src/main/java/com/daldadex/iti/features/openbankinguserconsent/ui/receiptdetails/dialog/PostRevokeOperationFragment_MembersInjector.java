/*
 * Dagger members injector that assigns a PostRevokeOperationViewModel, taken from the stored
 * provider, to the viewModel field of a PostRevokeOperationFragment.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRevokeOperationFragment_MembersInjector implements MembersInjector<PostRevokeOperationFragment> {
  private final Provider<PostRevokeOperationViewModel> viewModelProvider;

  public PostRevokeOperationFragment_MembersInjector(Provider<PostRevokeOperationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PostRevokeOperationFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PostRevokeOperationFragment instance,
      PostRevokeOperationViewModel viewModel) {
    // A plain field write: calling this again replaces the earlier view model. The field must be
    // visible from this package.
    instance.viewModel = viewModel;
  }
}
