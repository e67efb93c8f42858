/*
 * Sets the tracker field of a SingleInstallmentIntroActivity: injectMembers takes one
 * SingleInstallmentAdobeTracker from the held provider and passes it to the static injectTracker,
 * which assigns it to the activity.
 */
package com.daldadex.iti.features.singleinstallment.ui;

import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleInstallmentIntroActivity_MembersInjector implements MembersInjector<SingleInstallmentIntroActivity> {
  private final Provider<SingleInstallmentAdobeTracker> trackerProvider;

  public SingleInstallmentIntroActivity_MembersInjector(Provider<SingleInstallmentAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SingleInstallmentIntroActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(SingleInstallmentIntroActivity instance, SingleInstallmentAdobeTracker tracker) {
    // Writes the field directly, so the field must stay non-private and visible from this package.
    instance.tracker = tracker;
  }
}
