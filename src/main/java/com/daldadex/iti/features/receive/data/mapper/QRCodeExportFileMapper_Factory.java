/*
 * Dagger factory for QRCodeExportFileMapper, which takes no dependencies. create always returns
 * one shared factory held in InstanceHolder, while get builds a new mapper on every call through
 * newInstance.
 */
package com.daldadex.iti.features.receive.data.mapper;

import dagger.internal.Factory;

public final class QRCodeExportFileMapper_Factory implements Factory<QRCodeExportFileMapper> {
  @Override
  public QRCodeExportFileMapper get() {
    return newInstance();
  }

  public static QRCodeExportFileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRCodeExportFileMapper newInstance() {
    return new QRCodeExportFileMapper();
  }

  /**
   * The holder class is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  static final class InstanceHolder {
    private static final QRCodeExportFileMapper_Factory INSTANCE = new QRCodeExportFileMapper_Factory();

    private InstanceHolder() {
    }
  }
}
