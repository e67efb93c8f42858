/*
 * Exposes the boolean from ReceiveModule.provideLinkV2Enabled as a Boolean binding for Dagger.
 */
package br.com.daldadex.it.features.receive;

import dagger.internal.Factory;

public final class ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory implements Factory<Boolean> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive flag, which cannot be null, so this factory does no null check.
    return provideQRCodeLinkV2FeatureEnabled(module);
  }

  public static ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory create(
      ReceiveModule module) {
    return new ReceiveModule_ProvidesQRCodeLinkV2FeatureEnabledFactory(module);
  }

  /**
   * Calls the module's provideLinkV2Enabled; its name differs from this factory's, so search by
   * that name when tracing the flag.
   */
  public static boolean provideQRCodeLinkV2FeatureEnabled(ReceiveModule instance) {
    return instance.provideLinkV2Enabled();
  }
}
