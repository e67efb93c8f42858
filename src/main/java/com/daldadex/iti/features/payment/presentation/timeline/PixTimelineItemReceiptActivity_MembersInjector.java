package com.daldadex.iti.features.payment.presentation.timeline;

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;

/** Sets the members PixTimelineItemReceiptActivity injects, as the app component calls them one by one. */
public final class PixTimelineItemReceiptActivity_MembersInjector {
  private PixTimelineItemReceiptActivity_MembersInjector() {}

  public static void injectScreenshotDialog(PixTimelineItemReceiptActivity instance, TimelineScreenshotDialog dialog) {
    instance.timelineScreenshotDialog = dialog;
  }

  public static void injectViewModel(PixTimelineItemReceiptActivity instance, PixTimeLineItemDetailsViewModel viewModel) {
    instance.viewModelDetail = viewModel;
  }
}
