/*
 * Fills SuccessCancelScheduleActivity's payment router and Pix schedule tracker. Each is held as a
 * Provider and resolved only in injectMembers, which takes one value from each, router first, and
 * writes it straight into the activity's field through the static methods. The static methods can
 * also set either field alone.
 */
package com.daldadex.iti.features.payment.presentation.pix;

import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SuccessCancelScheduleActivity_MembersInjector implements MembersInjector<SuccessCancelScheduleActivity> {
  private final Provider<PaymentRouter> paymentRouterProvider;

  private final Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

  /**
   * The Providers are stored, not resolved, so building the injector creates neither dependency.
   */
  public SuccessCancelScheduleActivity_MembersInjector(Provider<PaymentRouter> paymentRouterProvider, Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider) {
    this.paymentRouterProvider = paymentRouterProvider;
    this.pixScheduledAdobeTrackerProvider = pixScheduledAdobeTrackerProvider;
  }

  public static MembersInjector<SuccessCancelScheduleActivity> create(Provider<PaymentRouter> paymentRouterProvider, Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider) {
    return new SuccessCancelScheduleActivity_MembersInjector(paymentRouterProvider, pixScheduledAdobeTrackerProvider);
  }

  /**
   * Each call resolves both Providers again; the second field is set only if the first Provider
   * returned.
   */
  @Override
  public void injectMembers(SuccessCancelScheduleActivity instance) {
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTrackerProvider.get());
  }

  public static void injectPaymentRouter(SuccessCancelScheduleActivity instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectPixScheduledAdobeTracker(SuccessCancelScheduleActivity instance, PixScheduledAdobeTracker pixScheduledAdobeTracker) {
    instance.pixScheduledAdobeTracker = pixScheduledAdobeTracker;
  }
}
