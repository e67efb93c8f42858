/*
 * Sets the three injected fields of CashOutErrorActivity from Dagger providers. injectMembers asks
 * each provider for one value per call, in the order router, tracker, view model. It writes each
 * value through a static setter that assigns the field directly.
 */
package com.daldadex.iti.features.payment.presentation.cashouterror;

import com.daldadex.iti.features.payment.PaymentRouter;
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CashOutErrorActivity_MembersInjector implements MembersInjector<CashOutErrorActivity> {
  /**
   * The providers are asked on every injectMembers call, not when the injector is built, so
   * building it creates no view model.
   */
  private final Provider<PaymentRouter> paymentRouterProvider;

  private final Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

  private final Provider<CashOutErrorViewModel> viewModelProvider;

  public CashOutErrorActivity_MembersInjector(Provider<PaymentRouter> paymentRouterProvider, Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider, Provider<CashOutErrorViewModel> viewModelProvider) {
    this.paymentRouterProvider = paymentRouterProvider;
    this.pixScheduledAdobeTrackerProvider = pixScheduledAdobeTrackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Builds the same injector as the constructor; the arguments keep the order router, tracker,
   * view model.
   */
  public static MembersInjector<CashOutErrorActivity> create(Provider<PaymentRouter> paymentRouterProvider, Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider, Provider<CashOutErrorViewModel> viewModelProvider) {
    return new CashOutErrorActivity_MembersInjector(paymentRouterProvider, pixScheduledAdobeTrackerProvider, viewModelProvider);
  }

  /**
   * Must run before the activity's onCreate, which reads all three fields.
   */
  @Override
  public void injectMembers(CashOutErrorActivity instance) {
    injectPaymentRouter(instance, paymentRouterProvider.get());
    injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTrackerProvider.get());
    // An exception from any provider stops the pass and leaves the later fields unset.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each static setter assigns one field to a given instance without a provider, e.g. a fake.
   */
  public static void injectPaymentRouter(CashOutErrorActivity instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectPixScheduledAdobeTracker(CashOutErrorActivity instance, PixScheduledAdobeTracker pixScheduledAdobeTracker) {
    instance.pixScheduledAdobeTracker = pixScheduledAdobeTracker;
  }

  public static void injectViewModel(CashOutErrorActivity instance, CashOutErrorViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
