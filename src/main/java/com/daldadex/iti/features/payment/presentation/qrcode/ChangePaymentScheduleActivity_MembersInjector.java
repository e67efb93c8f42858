/*
 * Writes each dependency into a field of ChangePaymentScheduleActivity whose name may differ from
 * the method's: the view model goes into qrCodeScheduleViewModel and the router into
 * paymentRouter. No Providers are held, so the caller supplies every value.
 */
package com.daldadex.iti.features.payment.presentation.qrcode;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler;

/** Sets the members ChangePaymentScheduleActivity injects, as the app component calls them one by one. */
public final class ChangePaymentScheduleActivity_MembersInjector {
  /**
   * No instances are made; only the static methods are used.
   */
  private ChangePaymentScheduleActivity_MembersInjector() {}

  public static void injectViewModel(ChangePaymentScheduleActivity instance, QrCodeScheduleViewModel viewModel) {
    instance.qrCodeScheduleViewModel = viewModel;
  }

  public static void injectRouter(ChangePaymentScheduleActivity instance, PaymentsModularizationRouter<TransferTypeState> router) {
    instance.paymentRouter = router;
  }

  public static void injectPixScheduledAdobeTracker(ChangePaymentScheduleActivity instance, PixScheduledAdobeTracker tracker) {
    instance.pixScheduledAdobeTracker = tracker;
  }

  /**
   * This ErrorHandler is the QR code package's own type, not the one in the Pix navigation
   * package.
   */
  public static void injectErrorHandler(ChangePaymentScheduleActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
