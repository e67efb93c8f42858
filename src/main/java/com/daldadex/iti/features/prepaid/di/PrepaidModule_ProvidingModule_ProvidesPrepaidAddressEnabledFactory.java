/*
 * Turns the module's providesPrepaidAddressEnabled flag into a Dagger binding with no inputs
 * beyond the module. The flag is read from the module on every get() and is not stored.
 */
package com.daldadex.iti.features.prepaid.di;

import dagger.internal.Factory;

public final class PrepaidModule_ProvidingModule_ProvidesPrepaidAddressEnabledFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  public PrepaidModule_ProvidingModule_ProvidesPrepaidAddressEnabledFactory(
      PrepaidModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  public static PrepaidModule_ProvidingModule_ProvidesPrepaidAddressEnabledFactory create(
      PrepaidModule.ProvidingModule providingModule) {
    return new PrepaidModule_ProvidingModule_ProvidesPrepaidAddressEnabledFactory(providingModule);
  }

  @Override
  public Object get() {
    return createPrepaidAddressEnabled();
  }

  /**
   * The primitive result is boxed into a Boolean so that get() can return it as an Object.
   */
  public Boolean createPrepaidAddressEnabled() {
    return providePrepaidAddressEnabled(providingModule);
  }

  /**
   * No null check, since a primitive boolean always has a value.
   */
  public static boolean providePrepaidAddressEnabled(PrepaidModule.ProvidingModule providingModule) {
    return providingModule.providesPrepaidAddressEnabled();
  }
}
