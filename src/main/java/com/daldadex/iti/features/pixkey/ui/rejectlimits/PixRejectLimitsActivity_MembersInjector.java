/*
 * Dagger members injector that sets PixRejectLimitsActivity's tracker field from a PixKeyTracker
 * provider, asking the provider once per injectMembers call.
 */
package com.daldadex.iti.features.pixkey.ui.rejectlimits;

import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PixRejectLimitsActivity_MembersInjector implements MembersInjector<PixRejectLimitsActivity> {
  private final Provider<PixKeyTracker> trackerProvider;

  public PixRejectLimitsActivity_MembersInjector(Provider<PixKeyTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PixRejectLimitsActivity> create(Provider<PixKeyTracker> trackerProvider) {
    return new PixRejectLimitsActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PixRejectLimitsActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static setter the component can call to assign only this field.
   */
  public static void injectTracker(PixRejectLimitsActivity instance, PixKeyTracker tracker) {
    instance.tracker = tracker;
  }
}
