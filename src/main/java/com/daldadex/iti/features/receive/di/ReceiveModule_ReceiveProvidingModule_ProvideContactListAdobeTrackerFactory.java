/*
 * Supplies ContactListAdobeTracker to Dagger from a no-argument method on a stored
 * ReceiveProvidingModule. Since the tracker needs no other dependency, get() simply forwards the
 * module to the static method, which invokes it and refuses a null result.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.ContactListAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory implements Factory<ContactListAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule module;

  public ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule module) {
    this.module = module;
  }

  @Override
  public ContactListAdobeTracker get() {
    // Each call reaches the module method again; this factory keeps no tracker from before.
    return provideContactListAdobeTracker(module);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule module) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideContactListAdobeTrackerFactory(module);
  }

  /**
   * Static form usable with any module instance. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static ContactListAdobeTracker provideContactListAdobeTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // A null tracker from the module ends in a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContactListAdobeTracker());
  }
}
