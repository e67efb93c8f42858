/*
 * Sets the tracker and view model fields of CreditCardVirtualCardActivity. injectMembers asks each
 * stored Provider for a value and passes it to a public static setter that assigns the field.
 * Because the setters are public and static, a caller can also inject a single field without
 * building this injector.
 */
package com.daldadex.iti.features.creditcard.ui.views.virtual;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual.CreditCardVirtualCardViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardVirtualCardActivity_MembersInjector implements MembersInjector<CreditCardVirtualCardActivity> {
  @Override
  public void injectMembers(CreditCardVirtualCardActivity instance) {
    // The tracker is assigned before the view model is resolved, so a failing view model provider
    // leaves the activity half-injected.
    injectTracker(instance, tracker.get());
    injectViewModel(instance, viewModel.get());
  }

  public static void injectTracker(
          CreditCardVirtualCardActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectViewModel(
          CreditCardVirtualCardActivity instance, CreditCardVirtualCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  private final Provider<CreditCardAdobeTracker> tracker;

  private final Provider<CreditCardVirtualCardViewModel> viewModel;

  public CreditCardVirtualCardActivity_MembersInjector(Provider<CreditCardAdobeTracker> tracker, Provider<CreditCardVirtualCardViewModel> viewModel) {
    this.tracker = tracker;
    this.viewModel = viewModel;
  }
}
