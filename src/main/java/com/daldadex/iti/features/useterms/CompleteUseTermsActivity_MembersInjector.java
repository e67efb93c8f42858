/*
 * Injects a UseTermsViewModel and then a SystemErrorDialog into a CompleteUseTermsActivity, each
 * obtained from its provider on every injectMembers call. The error dialog is therefore obtained
 * at injection time, before any error occurs, and the static methods allow a caller to assign
 * either field on its own.
 */
package com.daldadex.iti.features.useterms;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteUseTermsActivity_MembersInjector implements MembersInjector<CompleteUseTermsActivity> {
  private final Provider<UseTermsViewModel> viewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public CompleteUseTermsActivity_MembersInjector(Provider<UseTermsViewModel> viewModelProvider,
      Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  @Override
  public void injectMembers(CompleteUseTermsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectViewModel(CompleteUseTermsActivity instance, UseTermsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSystemErrorDialog(CompleteUseTermsActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
