/*
 * Dagger members injector for PixPaymentDeepLinkActivity. The constructor keeps providers for the
 * router, the manual-key view model and the error handler; injectMembers calls them in that order
 * and assigns each result directly to the activity field of the same name. The activity thus gets
 * the same types of router, view model and error handler as InsertManualPixKeyActivity, through
 * its own injector.
 */
package com.daldadex.iti.features.pixkey.ui.deeplink;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PixPaymentDeepLinkActivity_MembersInjector implements MembersInjector<PixPaymentDeepLinkActivity> {
  private final Provider<DictKeysRouter> routerProvider;

  private final Provider<TransferPixInputKeyManualViewModel> transferPixViewModelProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only stores the providers; no instance is requested until injectMembers.
   */
  public PixPaymentDeepLinkActivity_MembersInjector(Provider<DictKeysRouter> routerProvider, Provider<TransferPixInputKeyManualViewModel> transferPixViewModelProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.routerProvider = routerProvider;
    this.transferPixViewModelProvider = transferPixViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PixPaymentDeepLinkActivity> create(Provider<DictKeysRouter> routerProvider, Provider<TransferPixInputKeyManualViewModel> transferPixViewModelProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new PixPaymentDeepLinkActivity_MembersInjector(routerProvider, transferPixViewModelProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(PixPaymentDeepLinkActivity instance) {
    // Each provider is asked once per call; every new activity instance needs its own
    // injectMembers call to get its fields.
    injectRouter(instance, routerProvider.get());
    injectTransferPixViewModel(instance, transferPixViewModelProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectRouter(PixPaymentDeepLinkActivity instance, DictKeysRouter router) {
    instance.router = router;
  }

  /**
   * Assigns the activity's transferPixViewModel field directly, with no check of the value.
   */
  public static void injectTransferPixViewModel(PixPaymentDeepLinkActivity instance, TransferPixInputKeyManualViewModel transferPixViewModel) {
    instance.transferPixViewModel = transferPixViewModel;
  }

  public static void injectErrorHandler(PixPaymentDeepLinkActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
