/*
 * Dagger factory for QRCodeInfoMapper, which has no dependencies. create returns one shared
 * factory from InstanceHolder, and get builds a new mapper each time through newInstance.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeInfoMapper_Factory implements Factory<QRCodeInfoMapper> {
  @Override
  public QRCodeInfoMapper get() {
    return newInstance();
  }

  public static QRCodeInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeInfoMapper newInstance() {
    return new QRCodeInfoMapper();
  }

  /**
   * The holder class is initialized on first use, so the shared factory is created once and only
   * when needed.
   */
  static final class InstanceHolder {
    private static final QRCodeInfoMapper_Factory INSTANCE = new QRCodeInfoMapper_Factory();

    private InstanceHolder() {
    }
  }
}
