/*
 * Supplies CheckNewJourneyToggles, which needs no dependencies. create returns one shared factory
 * held in a lazily loaded holder class, while get and newInstance build a new toggles object on
 * every call.
 */
package br.com.daldadex.it.sdkinitializer.features.payment.checkIn.toggles;

import dagger.internal.Factory;

public final class CheckNewJourneyToggles_Factory implements Factory<CheckNewJourneyToggles> {
  @Override
  public CheckNewJourneyToggles get() {
    return newInstance();
  }

  public static CheckNewJourneyToggles_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckNewJourneyToggles newInstance() {
    return new CheckNewJourneyToggles();
  }

  private static final class InstanceHolder {
    private static final CheckNewJourneyToggles_Factory INSTANCE = new CheckNewJourneyToggles_Factory();
  }
}
