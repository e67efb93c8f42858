/*
 * Dagger factory for QRCodeExportMapper, which has no dependencies. create returns one shared
 * factory kept in InstanceHolder, while get returns a new mapper from newInstance on every call.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeExportMapper_Factory implements Factory<QRCodeExportMapper> {
  @Override
  public QRCodeExportMapper get() {
    return newInstance();
  }

  public static QRCodeExportMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeExportMapper newInstance() {
    return new QRCodeExportMapper();
  }

  /**
   * The shared factory is built lazily, when this class is first initialized.
   */
  static final class InstanceHolder {
    private static final QRCodeExportMapper_Factory INSTANCE = new QRCodeExportMapper_Factory();

    private InstanceHolder() {
    }
  }
}
