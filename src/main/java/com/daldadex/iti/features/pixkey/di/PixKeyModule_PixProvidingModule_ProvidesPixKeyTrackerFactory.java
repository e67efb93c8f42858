/*
 * Supplies PixKeyTracker by calling PixProvidingModule.providesPixKeyTracker on the held module.
 * The tracker needs no other dependency, and the static helper throws NullPointerException if the
 * module returns null.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.features.pixkey.tracker.PixKeyTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory implements Factory<PixKeyTracker> {
  private final PixKeyModule.PixProvidingModule module;

  /**
   * Only the module is stored.
   */
  public PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory(PixKeyModule.PixProvidingModule module) {
    this.module = module;
  }

  @Override
  public PixKeyTracker get() {
    // No caching: each get asks the module again for a tracker.
    return providesPixKeyTracker(module);
  }

  public static PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory create(PixKeyModule.PixProvidingModule module) {
    return new PixKeyModule_PixProvidingModule_ProvidesPixKeyTrackerFactory(module);
  }

  public static PixKeyTracker providesPixKeyTracker(PixKeyModule.PixProvidingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPixKeyTracker());
  }
}
