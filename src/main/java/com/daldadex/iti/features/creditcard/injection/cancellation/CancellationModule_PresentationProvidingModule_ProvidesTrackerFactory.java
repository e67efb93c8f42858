/*
 * Supplies CancellationTracker to the graph by delegating to the module instance passed in at
 * creation. The factory keeps no cached value, so each get() calls the module again and any
 * scoping is left to the component.
 */
package com.daldadex.iti.features.creditcard.injection.cancellation;

import com.daldadex.iti.features.creditcard.analytics.cancellation.CancellationTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module method is provideCancellationTracker; the factory keeps the name the component calls.
 */
public final class CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory implements Factory<CancellationTracker> {
  private final CancellationModule.PresentationProvidingModule module;

  public CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory(CancellationModule.PresentationProvidingModule module) {
    this.module = module;
  }

  @Override
  public CancellationTracker get() {
    return providesTracker(module);
  }

  public static CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory create(CancellationModule.PresentationProvidingModule module) {
    return new CancellationModule_PresentationProvidingModule_ProvidesTrackerFactory(module);
  }

  public static CancellationTracker providesTracker(CancellationModule.PresentationProvidingModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancellationTracker());
  }
}
