/*
 * Supplies the contact schedule tracker from ContactsScheduleModule. The module method takes no
 * arguments, so the factory holds only the module instance. Each get() goes through the static
 * provide method, which calls the module once and refuses a null result.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.contactschedule.tracker.ContactScheduleAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory implements Factory<ContactScheduleAdobeTracker> {
  private final ContactsScheduleModule module;

  public ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory(
      ContactsScheduleModule module) {
    this.module = module;
  }

  @Override
  public ContactScheduleAdobeTracker get() {
    return provideContactScheduleAdobeTracker(module);
  }

  public static ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory create(
      ContactsScheduleModule module) {
    return new ContactsScheduleModule_ProvidesContactScheduleAdobeTrackerFactory(module);
  }

  public static ContactScheduleAdobeTracker provideContactScheduleAdobeTracker(
      ContactsScheduleModule module) {
    // Throws NullPointerException if the module hands back null. Otherwise the tracker is returned
    // as is, with no caching in this class.
    return Preconditions.checkNotNullFromProvides(module.providesContactScheduleAdobeTracker());
  }
}
