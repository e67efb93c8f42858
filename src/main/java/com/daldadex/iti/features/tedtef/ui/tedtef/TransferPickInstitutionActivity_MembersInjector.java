/*
 * Populates a TransferPickInstitutionActivity with a ModularizationRouter, a
 * TransferPickInstitutionViewModel and a SelectTypeAccountPixSheetDialog, assigning them in that
 * order from three providers each time injectMembers runs. Each static inject method writes
 * exactly one field, so a caller can set them separately instead of going through injectMembers.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferPickInstitutionActivity_MembersInjector implements MembersInjector<TransferPickInstitutionActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<TransferPickInstitutionViewModel> viewModelProvider;

  /**
   * The dialog is obtained when the activity is injected rather than when it is shown, so this
   * provider is asked for one even if the dialog is never opened.
   */
  private final Provider<SelectTypeAccountPixSheetDialog> selectTypeAccountDialogProvider;

  public TransferPickInstitutionActivity_MembersInjector(
      Provider<ModularizationRouter> routerProvider,
      Provider<TransferPickInstitutionViewModel> viewModelProvider,
      Provider<SelectTypeAccountPixSheetDialog> selectTypeAccountDialogProvider) {
    this.routerProvider = routerProvider;
    this.viewModelProvider = viewModelProvider;
    this.selectTypeAccountDialogProvider = selectTypeAccountDialogProvider;
  }

  @Override
  public void injectMembers(TransferPickInstitutionActivity instance) {
    injectRouter(instance, routerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectSelectTypeAccountDialog(instance, selectTypeAccountDialogProvider.get());
  }

  public static void injectRouter(TransferPickInstitutionActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectViewModel(TransferPickInstitutionActivity instance,
      TransferPickInstitutionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSelectTypeAccountDialog(TransferPickInstitutionActivity instance,
      SelectTypeAccountPixSheetDialog selectTypeAccountDialog) {
    instance.selectTypeAccountDialog = selectTypeAccountDialog;
  }
}
