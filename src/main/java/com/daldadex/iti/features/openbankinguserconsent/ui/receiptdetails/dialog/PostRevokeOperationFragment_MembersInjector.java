package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRevokeOperationFragment_MembersInjector implements MembersInjector<PostRevokeOperationFragment> {
  // Assigns the view model straight to the field, which must stay non-private for this.
  public static void injectViewModel(PostRevokeOperationFragment instance,
      PostRevokeOperationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
