/*
 * Fills the tracker field of a SingleInstallmentSurveyActivity in two steps: injectMembers asks
 * the stored provider for a SingleInstallmentAdobeTracker, then the static injectTracker stores it
 * on the activity; callers that already hold a tracker may call injectTracker directly.
 */
package com.daldadex.iti.features.singleinstallment.ui;

import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleInstallmentSurveyActivity_MembersInjector implements MembersInjector<SingleInstallmentSurveyActivity> {
  private final Provider<SingleInstallmentAdobeTracker> trackerProvider;

  public SingleInstallmentSurveyActivity_MembersInjector(Provider<SingleInstallmentAdobeTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SingleInstallmentSurveyActivity instance) {
      // The provider is asked again on each injection, and nothing is cached in this class.
      injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(SingleInstallmentSurveyActivity instance, SingleInstallmentAdobeTracker tracker) {
      instance.tracker = tracker;
  }
}
