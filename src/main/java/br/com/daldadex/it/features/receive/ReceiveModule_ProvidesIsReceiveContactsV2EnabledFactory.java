/*
 * Exposes the boolean from ReceiveModule.provideContactsV2Enabled as a Boolean binding for Dagger.
 */
package br.com.daldadex.it.features.receive;

import dagger.internal.Factory;

public final class ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory implements Factory<Boolean> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed here. Because a primitive cannot be null, no null check is
    // made, unlike in the fragment factories.
    return provideIsReceiveContactsV2Enabled(module);
  }

  public static ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory create(
      ReceiveModule module) {
    return new ReceiveModule_ProvidesIsReceiveContactsV2EnabledFactory(module);
  }

  /**
   * Reads the value from the module on every call. The module method is named
   * provideContactsV2Enabled, not after this factory.
   */
  public static boolean provideIsReceiveContactsV2Enabled(ReceiveModule instance) {
    return instance.provideContactsV2Enabled();
  }
}
