/*
 * Supplies AvailableTransferOptionMapper for injection. The JVM initializes the holder class on
 * the first call to create, giving one shared factory. get delegates to newInstance and never
 * reuses a mapper.
 */
package com.daldadex.iti.common.data.pixkey.mapper;

import dagger.internal.Factory;

public final class AvailableTransferOptionMapper_Factory implements Factory<AvailableTransferOptionMapper> {
  @Override
  public AvailableTransferOptionMapper get() {
    return newInstance();
  }

  public static AvailableTransferOptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailableTransferOptionMapper newInstance() {
    return new AvailableTransferOptionMapper();
  }

  static final class InstanceHolder {
    private static final AvailableTransferOptionMapper_Factory INSTANCE = new AvailableTransferOptionMapper_Factory();

    private InstanceHolder() {
    }
  }
}
