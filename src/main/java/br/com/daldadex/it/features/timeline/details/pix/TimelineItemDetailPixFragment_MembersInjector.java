/*
 * Fills four fields of a TimelineItemDetailPixFragment for Dagger: the view model, the payment
 * error router, the payment router and the Pix scheduled tracker. create stores one provider per
 * field. injectMembers then asks each provider for a value in a fixed order and passes it to the
 * matching static setter, which writes the field directly. Each static setter can also be called
 * alone to fill a single field without going through the providers.
 */
package br.com.daldadex.it.features.timeline.details.pix;

import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter;
import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineItemDetailPixFragment_MembersInjector implements MembersInjector<TimelineItemDetailPixFragment> {
  @Override
  public void injectMembers(TimelineItemDetailPixFragment instance) {
    // Fields are fetched and written one at a time in this order. If a provider throws, the fields
    // before it are already set and the ones after it stay untouched.
    injectModel(instance, modelProvider.get());
    injectPaymentErrorRouter(instance, paymentErrorRouterProvider.get());
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTrackerProvider.get());
  }

  /**
   * Arguments are passed straight to the private constructor in the same order, and that
   * constructor is the only way to build this injector.
   */
  public static MembersInjector<TimelineItemDetailPixFragment> create(
      Provider<TimelineItemDetailPixViewModel> modelProvider,
      Provider<PaymentErrorRouter> paymentErrorRouterProvider,
      Provider<PaymentRouter> paymentRouterProvider,
      Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider) {
    return new TimelineItemDetailPixFragment_MembersInjector(modelProvider,
        paymentErrorRouterProvider, paymentRouterProvider, pixScheduledAdobeTrackerProvider);
  }

  /**
   * All four provider fields are final and set once in the constructor, so an injector uses the
   * same sources for its whole life.
   */
  private final Provider<TimelineItemDetailPixViewModel> modelProvider;

  private final Provider<PaymentErrorRouter> paymentErrorRouterProvider;

  private final Provider<PaymentRouter> paymentRouterProvider;

  private final Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

  /**
   * Private, so instances come only from create.
   */
  private TimelineItemDetailPixFragment_MembersInjector(
      Provider<TimelineItemDetailPixViewModel> modelProvider,
      Provider<PaymentErrorRouter> paymentErrorRouterProvider,
      Provider<PaymentRouter> paymentRouterProvider,
      Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider) {
    this.modelProvider = modelProvider;
    this.paymentErrorRouterProvider = paymentErrorRouterProvider;
    this.paymentRouterProvider = paymentRouterProvider;
    this.pixScheduledAdobeTrackerProvider = pixScheduledAdobeTrackerProvider;
  }

  /**
   * Writes the field directly with no null check; the fragment's field must be visible to this
   * package for this to compile.
   */
  public static void injectModel(TimelineItemDetailPixFragment instance, TimelineItemDetailPixViewModel model) {
    instance.model = model;
  }

  public static void injectPaymentErrorRouter(TimelineItemDetailPixFragment instance,
      PaymentErrorRouter paymentErrorRouter) {
    instance.paymentErrorRouter = paymentErrorRouter;
  }

  public static void injectPaymentRouter(TimelineItemDetailPixFragment instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  /**
   * Like the other setters, this performs one plain assignment and is independent of the other
   * three, so the fields can be set in any order when called by hand.
   */
  public static void injectPixScheduledAdobeTracker(TimelineItemDetailPixFragment instance,
      PixScheduledAdobeTracker pixScheduledAdobeTracker) {
    instance.pixScheduledAdobeTracker = pixScheduledAdobeTracker;
  }
}
