/*
 * Sets the details view model of a TimelineChargesManagementDetailsActivity through one static
 * setter; injectMembers on this class assigns nothing.
 */
package br.com.daldadex.it.features.timeline.chargesmanagementdetails;

import dagger.MembersInjector;

public final class TimelineChargesManagementDetailsActivity_MembersInjector implements MembersInjector<TimelineChargesManagementDetailsActivity> {
  @Override
  public void injectMembers(TimelineChargesManagementDetailsActivity instance) {
    // members are set through the static inject methods
  }

  /**
   * The parameter name matches the activity field it is written to, and the assignment only
   * compiles while that field stays visible to this package.
   */
  public static void injectViewModelTimelineChargesManagementDetail(
      TimelineChargesManagementDetailsActivity instance,
      TimelineChargesManagementDetailsViewModel viewModelTimelineChargesManagementDetail) {
    instance.viewModelTimelineChargesManagementDetail = viewModelTimelineChargesManagementDetail;
  }
}
