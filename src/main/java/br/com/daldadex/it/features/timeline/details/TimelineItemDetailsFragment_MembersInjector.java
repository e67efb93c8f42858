/*
 * Static setters for a TimelineItemDetailsFragment: one writes its TimeLineItemDetailsViewModel
 * into viewModelDetail, the other writes a PixQrCodeRoute into pixQrCodeRouter. injectMembers
 * assigns neither field.
 */
package br.com.daldadex.it.features.timeline.details;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

import dagger.MembersInjector;

public final class TimelineItemDetailsFragment_MembersInjector implements MembersInjector<TimelineItemDetailsFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsFragment instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelDetail(TimelineItemDetailsFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }

  /**
   * Independent of the view model setter; the two can run in either order, and each stores its
   * argument as given.
   */
  public static void injectPixQrCodeRouter(TimelineItemDetailsFragment instance,
      PixQrCodeRoute pixQrCodeRouter) {
    instance.pixQrCodeRouter = pixQrCodeRouter;
  }
}
