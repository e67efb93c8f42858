/*
 * Creates DebounceTaskImpl objects, which have no dependencies. get delegates to newInstance,
 * which calls the no-argument constructor, so every call yields a new object.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask;

import dagger.internal.Factory;

public final class DebounceTaskImpl_Factory implements Factory<DebounceTaskImpl> {
  @Override
  public DebounceTaskImpl get() {
    return newInstance();
  }

  public static DebounceTaskImpl newInstance() {
    return new DebounceTaskImpl();
  }

  static final class InstanceHolder {
    private static final DebounceTaskImpl_Factory INSTANCE = new DebounceTaskImpl_Factory();

    private InstanceHolder() {}
  }
}
