/*
 * Dagger factory for QRCodeExportFileRequestMapper, which has no dependencies. create hands out
 * the single shared factory from InstanceHolder, and each get call builds a new mapper through
 * newInstance.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeExportFileRequestMapper_Factory implements Factory<QRCodeExportFileRequestMapper> {
  @Override
  public QRCodeExportFileRequestMapper get() {
    return newInstance();
  }

  public static QRCodeExportFileRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeExportFileRequestMapper newInstance() {
    return new QRCodeExportFileRequestMapper();
  }

  /**
   * Holds the single factory instance, created when the holder class is first initialized on a
   * create call.
   */
  static final class InstanceHolder {
    private static final QRCodeExportFileRequestMapper_Factory INSTANCE = new QRCodeExportFileRequestMapper_Factory();

    private InstanceHolder() {
    }
  }
}
