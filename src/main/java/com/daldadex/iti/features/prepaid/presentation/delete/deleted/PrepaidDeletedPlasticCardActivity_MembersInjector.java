/*
 * Injects the activity's tracker field with a PrepaidAnalytics. injectMembers fetches one value
 * from the provider and assigns it through the static injectTracker, which writes the field
 * directly, so the field cannot be private.
 */
package com.daldadex.iti.features.prepaid.presentation.delete.deleted;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidDeletedPlasticCardActivity_MembersInjector implements MembersInjector<PrepaidDeletedPlasticCardActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidDeletedPlasticCardActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidDeletedPlasticCardActivity> create(Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidDeletedPlasticCardActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidDeletedPlasticCardActivity instance) {
    // Each call asks the provider anew for the value it assigns.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(PrepaidDeletedPlasticCardActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
