/*
 * Dagger factory for QRCodeInfoRequestMapper, which has no dependencies. create hands back the
 * single shared factory from InstanceHolder, and each get call creates a new mapper through
 * newInstance.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeInfoRequestMapper_Factory implements Factory<QRCodeInfoRequestMapper> {
  @Override
  public QRCodeInfoRequestMapper get() {
    return newInstance();
  }

  public static QRCodeInfoRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeInfoRequestMapper newInstance() {
    return new QRCodeInfoRequestMapper();
  }

  /**
   * Holds the shared factory, created when create first initializes this class.
   */
  static final class InstanceHolder {
    private static final QRCodeInfoRequestMapper_Factory INSTANCE = new QRCodeInfoRequestMapper_Factory();

    private InstanceHolder() {
    }
  }
}
