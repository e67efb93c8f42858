/*
 * Creates PositiveCreditRegistryService objects for Dagger with no dependencies; each get() calls
 * the no-argument constructor. InstanceHolder keeps one factory, built when the holder class is
 * first initialised.
 */
package com.daldadex.iti.features.consent.ui.positive;

import dagger.internal.Factory;

public final class PositiveCreditRegistryService_Factory implements Factory<PositiveCreditRegistryService> {
  @Override
  public PositiveCreditRegistryService get() {
    return newPositiveCreditRegistryService();
  }

  public static PositiveCreditRegistryService newPositiveCreditRegistryService() {
    return new PositiveCreditRegistryService();
  }

  static final class InstanceHolder {
    private static final PositiveCreditRegistryService_Factory INSTANCE = new PositiveCreditRegistryService_Factory();

    private InstanceHolder() {}
  }
}
