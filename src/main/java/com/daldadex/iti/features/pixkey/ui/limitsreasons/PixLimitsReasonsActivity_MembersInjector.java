/*
 * Dagger members injector that gives PixLimitsReasonsActivity its PixKeyTracker: injectMembers
 * asks the stored provider once and writes the result into the activity's tracker field.
 */
package com.daldadex.iti.features.pixkey.ui.limitsreasons;

import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PixLimitsReasonsActivity_MembersInjector implements MembersInjector<PixLimitsReasonsActivity> {
  private final Provider<PixKeyTracker> trackerProvider;

  public PixLimitsReasonsActivity_MembersInjector(Provider<PixKeyTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PixLimitsReasonsActivity> create(Provider<PixKeyTracker> trackerProvider) {
    return new PixLimitsReasonsActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PixLimitsReasonsActivity instance) {
    // Any earlier value of the field is replaced on each call.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(PixLimitsReasonsActivity instance, PixKeyTracker tracker) {
    instance.tracker = tracker;
  }
}
