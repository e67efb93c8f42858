/*
 * Fills a TransferReceiptActivity's view model and PixScheduledAdobeTracker fields. injectMembers
 * takes one value from each provider and passes it to a static setter that assigns the field
 * directly, so neither field may be private in the activity.
 */
package br.com.daldadex.it.features.transfer.receipt;

import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferReceiptActivity_MembersInjector implements MembersInjector<TransferReceiptActivity> {
  private Provider<TransferReceiptViewModel> viewModelProvider;

  private Provider<PixScheduledAdobeTracker> pixScheduledAdobeTrackerProvider;

  /**
   * The view model is set before the tracker. If the view model provider throws, the tracker field
   * is left untouched.
   */
  @Override
  public void injectMembers(TransferReceiptActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectPixScheduledAdobeTracker(instance, pixScheduledAdobeTrackerProvider.get());
  }

  public static void injectViewModel(TransferReceiptActivity instance,
      TransferReceiptViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPixScheduledAdobeTracker(TransferReceiptActivity instance,
      PixScheduledAdobeTracker pixScheduledAdobeTracker) {
    instance.pixScheduledAdobeTracker = pixScheduledAdobeTracker;
  }
}
