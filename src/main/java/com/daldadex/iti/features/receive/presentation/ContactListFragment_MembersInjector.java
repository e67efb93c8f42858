/*
 * Sets the view model and tracker on the contact-list fragment through Dagger's MembersInjector
 * contract. The constructor keeps two providers, and injectMembers takes one value from each and
 * hands it to a static setter that writes the field directly.
 */
package com.daldadex.iti.features.receive.presentation;

import com.daldadex.iti.features.receive.analytics.ContactListAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListViewModel> viewModelProvider;

  private final Provider<ContactListAdobeTracker> trackerProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListViewModel> viewModelProvider,
      Provider<ContactListAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // The providers are asked on every call, in this order. If the tracker provider throws, the
    // view model has already been set.
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(ContactListFragment instance, ContactListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(ContactListFragment instance,
      ContactListAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
