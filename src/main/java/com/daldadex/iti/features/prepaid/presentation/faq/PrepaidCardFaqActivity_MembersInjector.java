/*
 * Fills the FAQ activity's tracker field. injectMembers gets one PrepaidAnalytics from the
 * provider and sets it through the static injectTracker, which assigns the field directly and can
 * also be called alone.
 */
package com.daldadex.iti.features.prepaid.presentation.faq;

import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrepaidCardFaqActivity_MembersInjector implements MembersInjector<PrepaidCardFaqActivity> {
  private final Provider<PrepaidAnalytics> trackerProvider;

  public PrepaidCardFaqActivity_MembersInjector(Provider<PrepaidAnalytics> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PrepaidCardFaqActivity> create(Provider<PrepaidAnalytics> trackerProvider) {
    return new PrepaidCardFaqActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PrepaidCardFaqActivity instance) {
    // The tracker must be set before the activity first uses it.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(PrepaidCardFaqActivity instance, PrepaidAnalytics tracker) {
    instance.tracker = tracker;
  }
}
