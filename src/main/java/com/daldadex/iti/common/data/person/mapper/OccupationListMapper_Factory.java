/*
 * Provides OccupationListMapper instances for injection. create returns one shared factory held in
 * InstanceHolder. Each get or newInstance call builds a fresh mapper with no arguments.
 */
package com.daldadex.iti.common.data.person.mapper;

import dagger.internal.Factory;

public final class OccupationListMapper_Factory implements Factory<OccupationListMapper> {
  @Override
  public OccupationListMapper get() {
    return newInstance();
  }

  public static OccupationListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OccupationListMapper newInstance() {
    return new OccupationListMapper();
  }

  static final class InstanceHolder {
    private static final OccupationListMapper_Factory INSTANCE = new OccupationListMapper_Factory();

    private InstanceHolder() {
    }
  }
}
