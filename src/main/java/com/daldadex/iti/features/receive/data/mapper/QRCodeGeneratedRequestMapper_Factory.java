/*
 * Dagger factory for QRCodeGeneratedRequestMapper, which has no dependencies. create always
 * returns the same factory from InstanceHolder, and get constructs a new mapper on each call
 * through newInstance.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeGeneratedRequestMapper_Factory implements Factory<QRCodeGeneratedRequestMapper> {
  @Override
  public QRCodeGeneratedRequestMapper get() {
    return newInstance();
  }

  public static QRCodeGeneratedRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeGeneratedRequestMapper newInstance() {
    return new QRCodeGeneratedRequestMapper();
  }

  /**
   * Holds the single factory, created lazily when create first touches this class.
   */
  static final class InstanceHolder {
    private static final QRCodeGeneratedRequestMapper_Factory INSTANCE = new QRCodeGeneratedRequestMapper_Factory();

    private InstanceHolder() {
    }
  }
}
