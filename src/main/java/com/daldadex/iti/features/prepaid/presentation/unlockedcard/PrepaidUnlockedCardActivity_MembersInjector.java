/*
 * Sets the tracker field of PrepaidUnlockedCardActivity, the one member this injector handles,
 * from a Provider that create wraps.
 */
package com.daldadex.iti.features.prepaid.presentation.unlockedcard;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidUnlockedCardActivity_MembersInjector implements MembersInjector<PrepaidUnlockedCardActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidUnlockedCardActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidUnlockedCardActivity> create(Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidUnlockedCardActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidUnlockedCardActivity instance) {
    // The Provider is read on every call, so the tracker instance follows that provider's scope.
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static so the field can be set directly.
   */
  public static void injectTracker(PrepaidUnlockedCardActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
