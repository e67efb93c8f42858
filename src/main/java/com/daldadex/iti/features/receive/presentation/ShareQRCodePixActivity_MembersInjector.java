/*
 * Sets the view model and tracker on the QR code sharing activity. The two providers are stored
 * once. Each injectMembers call draws a value from both and assigns it through a static setter,
 * which callers can also use on its own.
 */
package com.daldadex.iti.features.receive.presentation;

import com.daldadex.iti.features.receive.analytics.ShareCodePixAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareQRCodePixActivity_MembersInjector implements MembersInjector<ShareQRCodePixActivity> {
  private final Provider<ShareQRCodePixViewModel> viewModelProvider;

  private final Provider<ShareCodePixAdobeTracker> trackerProvider;

  public ShareQRCodePixActivity_MembersInjector(Provider<ShareQRCodePixViewModel> viewModelProvider,
      Provider<ShareCodePixAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ShareQRCodePixActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null view model is stored as given. The field must
   * be visible from this package.
   */
  public static void injectViewModel(ShareQRCodePixActivity instance, ShareQRCodePixViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(ShareQRCodePixActivity instance,
      ShareCodePixAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
