/*
 * Wires a CreditCardNotificationCalendarActivity with its routes, analytics tracker and calendar
 * view model. The injector keeps one Provider per dependency from construction. injectMembers
 * resolves each one in turn and hands the value to a static setter that assigns the activity
 * field. Nothing is resolved until injectMembers is called.
 */
package com.daldadex.iti.features.creditcard.ui.views.notification;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.notification.CreditCardNotificationCalendarViewModel;
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardNotificationCalendarActivity_MembersInjector implements MembersInjector<CreditCardNotificationCalendarActivity> {
  private final Provider<CreditCardRoutes> routesProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  private final Provider<CreditCardNotificationCalendarViewModel> viewModelProvider;

  /**
   * Parameter order is routes, tracker, view model, and create passes them in that same order; the
   * three types differ, so a mismatched call fails to compile.
   */
  public CreditCardNotificationCalendarActivity_MembersInjector(Provider<CreditCardRoutes> routesProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardNotificationCalendarViewModel> viewModelProvider) {
    this.routesProvider = routesProvider;
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CreditCardNotificationCalendarActivity> create(Provider<CreditCardRoutes> routesProvider, Provider<CreditCardAdobeTracker> trackerProvider, Provider<CreditCardNotificationCalendarViewModel> viewModelProvider) {
    return new CreditCardNotificationCalendarActivity_MembersInjector(routesProvider, trackerProvider, viewModelProvider);
  }

  /**
   * Resolves routes, then tracker, then viewModel. An exception from a later provider leaves the
   * earlier fields already assigned.
   */
  @Override
  public void injectMembers(CreditCardNotificationCalendarActivity instance) {
    injectRoutes(instance, routesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }


  public static void injectRoutes(CreditCardNotificationCalendarActivity instance, CreditCardRoutes routes) {
    instance.routes = routes;
  }

  public static void injectTracker(CreditCardNotificationCalendarActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Overwrites any view model already on the activity; the static form lets code that holds an
   * instance set it without the providers.
   */
  public static void injectViewModel(CreditCardNotificationCalendarActivity instance, CreditCardNotificationCalendarViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
