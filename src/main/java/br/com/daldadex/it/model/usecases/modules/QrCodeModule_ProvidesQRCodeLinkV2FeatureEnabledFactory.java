/*
 * Dagger factory for a Boolean binding with no dependencies. Each get() calls the module's
 * provideFeatLinkV2 again, so the value is read on every call rather than fixed when the factory
 * is created.
 */
package br.com.daldadex.it.model.usecases.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the feat_link_v2 switch from QrCodeModule.provideFeatLinkV2 (read from the session features). */
public final class QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory implements Factory<Boolean> {
  private final QrCodeModule module;

  public QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory(QrCodeModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesQRCodeLinkV2FeatureEnabled(module);
  }

  public static QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory create(QrCodeModule module) {
    return new QrCodeModule_ProvidesQRCodeLinkV2FeatureEnabledFactory(module);
  }

  public static Boolean providesQRCodeLinkV2FeatureEnabled(QrCodeModule instance) {
    // A null from the module becomes a NullPointerException here, so this factory never hands out
    // a null Boolean.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatLinkV2());
  }
}
