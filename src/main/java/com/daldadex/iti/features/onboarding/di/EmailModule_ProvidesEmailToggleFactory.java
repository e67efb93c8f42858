/*
 * Exposes EmailModule's email flag as a Dagger Boolean binding. get() boxes the primitive that the
 * static proxy reads from the module on each call.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class EmailModule_ProvidesEmailToggleFactory implements Factory<Boolean> {
  private final EmailModule module;

  @Override
  public Boolean get() {
    return provideEmailToggle();
  }

  public EmailModule_ProvidesEmailToggleFactory(EmailModule module) {
    this.module = module;
  }

  public Boolean provideEmailToggle() {
    return proxyProvidesEmailToggle(module);
  }

  public static EmailModule_ProvidesEmailToggleFactory create(EmailModule module) {
    return new EmailModule_ProvidesEmailToggleFactory(module);
  }

  /**
   * Has no null check because a primitive boolean cannot be null. Callers that already hold the
   * module can use it directly.
   */
  public static boolean proxyProvidesEmailToggle(EmailModule instance) {
    return instance.providesEmailToggle();
  }
}
