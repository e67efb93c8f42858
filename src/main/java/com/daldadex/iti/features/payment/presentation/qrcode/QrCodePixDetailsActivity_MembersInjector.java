/*
 * Writes the four dependencies of QrCodePixDetailsActivity straight into its fields of the same
 * names. No Providers are held, so the caller supplies each value and decides the order.
 */
package com.daldadex.iti.features.payment.presentation.qrcode;

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState;
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;
import com.daldadex.iti.core.router.PaymentsModularizationRouter;
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils;

/** Sets the members QrCodePixDetailsActivity injects, as the app component calls them one by one. */
public final class QrCodePixDetailsActivity_MembersInjector {
  /**
   * Only the static methods are meant to be called.
   */
  private QrCodePixDetailsActivity_MembersInjector() {}

  /**
   * The router must be typed for TransferTypeState, matching the activity's field.
   */
  public static void injectRouter(QrCodePixDetailsActivity instance, PaymentsModularizationRouter<TransferTypeState> router) {
    instance.router = router;
  }

  public static void injectViewModel(QrCodePixDetailsActivity instance, QrCodePixDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsTracker(QrCodePixDetailsActivity instance, AnalyticsUtils analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPixQrCodeRoute(QrCodePixDetailsActivity instance, PixQrCodeRoute pixQrCodeRoute) {
    instance.pixQrCodeRoute = pixQrCodeRoute;
  }
}
