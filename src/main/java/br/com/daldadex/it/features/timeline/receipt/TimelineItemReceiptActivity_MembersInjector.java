/*
 * Sets three fields of a TimelineItemReceiptActivity: the screenshot dialog, the scheduled-payment
 * tracker and the detail view model. Each static method writes its one field directly with no
 * check, so a null argument leaves that field null. The activity's fields are filled only when
 * these static methods are called.
 */
package br.com.daldadex.it.features.timeline.receipt;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;

import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;

import dagger.MembersInjector;

public final class TimelineItemReceiptActivity_MembersInjector implements MembersInjector<TimelineItemReceiptActivity> {
  @Override
  public void injectMembers(TimelineItemReceiptActivity instance) {
    // members are set through the static inject methods
  }

  public static void injectTimelineScreenshotDialog(TimelineItemReceiptActivity instance,
      TimelineScreenshotDialog timelineScreenshotDialog) {
    instance.timelineScreenshotDialog = timelineScreenshotDialog;
  }

  public static void injectPixScheduledAdobeTracker(TimelineItemReceiptActivity instance,
      PixScheduledAdobeTracker pixScheduledAdobeTracker) {
    instance.pixScheduledAdobeTracker = pixScheduledAdobeTracker;
  }

  public static void injectViewModelDetail(TimelineItemReceiptActivity instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
