/*
 * Supplies PossibilitiesMapper to Dagger with no dependencies. get() builds a new mapper on each
 * call through providePossibilitiesMapper, while create() returns one shared factory.
 */
package com.daldadex.iti.features.digitalwithdrawal.data;

import dagger.internal.Factory;

public final class PossibilitiesMapper_Factory implements Factory<PossibilitiesMapper> {
  @Override
  public PossibilitiesMapper get() {
    return providePossibilitiesMapper();
  }

  public static PossibilitiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PossibilitiesMapper providePossibilitiesMapper() {
    return new PossibilitiesMapper();
  }

  /**
   * The holder delays building that shared factory until create() first runs, and JVM class
   * initialisation ensures a single instance.
   */
  static final class InstanceHolder {
    private static final PossibilitiesMapper_Factory INSTANCE = new PossibilitiesMapper_Factory();

    private InstanceHolder() {}
  }
}
