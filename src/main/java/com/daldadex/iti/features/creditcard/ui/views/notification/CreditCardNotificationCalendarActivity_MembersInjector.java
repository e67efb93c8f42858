package com.daldadex.iti.features.creditcard.ui.views.notification;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.notification.CreditCardNotificationCalendarViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;

/**
 * Assigns routes, tracker and viewModel directly, so these activity fields must stay visible to
 * this package.
 */
public final class CreditCardNotificationCalendarActivity_MembersInjector implements MembersInjector<CreditCardNotificationCalendarActivity> {
  public static void injectRoutes(CreditCardNotificationCalendarActivity instance, CreditCardRoutes routes) {
    instance.routes = routes;
  }

  public static void injectTracker(CreditCardNotificationCalendarActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Calling again replaces the stored view model, and no null check is made.
   */
  public static void injectViewModel(CreditCardNotificationCalendarActivity instance, CreditCardNotificationCalendarViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
