/*
 * Fills the never-came activity's router and tracker fields. injectMembers takes one value from
 * each provider, the router first and then the tracker, and sets each through a static inject
 * method that assigns the field directly. Each static method can also be used alone to set just
 * one field.
 */
package com.daldadex.iti.features.prepaid.presentation.nevercame;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidNeverCameActivity_MembersInjector implements MembersInjector<PrepaidNeverCameActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidNeverCameActivity_MembersInjector(Provider<ModularizationRouter> routerProvider, Provider<PrepaidAnalytics> trackerProvider) {
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidNeverCameActivity> create(Provider<ModularizationRouter> routerProvider, Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidNeverCameActivity_MembersInjector(routerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidNeverCameActivity instance) {
    // Both fields must be set before the activity first reads them, since the assignment is the
    // only thing that fills them.
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectRouter(PrepaidNeverCameActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(PrepaidNeverCameActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
