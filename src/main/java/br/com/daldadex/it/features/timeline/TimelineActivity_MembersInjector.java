/*
 * Static setters that write the view model, payment router and timeline router fields of a
 * TimelineActivity; each stores its argument directly, with no null check.
 */
package br.com.daldadex.it.features.timeline;


import com.daldadex.iti.core.router.TimelineModularizationRouter;
import com.daldadex.iti.features.payment.PaymentRouter;

import dagger.MembersInjector;

public final class TimelineActivity_MembersInjector implements MembersInjector<TimelineActivity> {
  /**
   * Holds no providers, so calling injectMembers changes nothing on the activity.
   */
  @Override
  public void injectMembers(TimelineActivity instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModel(TimelineActivity instance, TimelineViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPaymentRouter(TimelineActivity instance, PaymentRouter paymentRouter) {
    instance.paymentRouter = paymentRouter;
  }

  public static void injectTimelineRouter(TimelineActivity instance,
      TimelineModularizationRouter timelineRouter) {
    instance.timelineRouter = timelineRouter;
  }
}
