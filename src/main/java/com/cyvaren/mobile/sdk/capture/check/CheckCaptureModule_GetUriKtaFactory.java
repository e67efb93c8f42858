/*
 * Supplies the KTA endpoint string by reading module.getKtaUri() on each get(). The static variant
 * does the same for a module passed in, and both throw NullPointerException if the module returns
 * null.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckCaptureModule_GetUriKtaFactory implements Factory<String> {
  private CheckCaptureModule module;

  @Override
  public String get() {
    return provideKtaUri();
  }

  public String provideKtaUri() {
    return Preconditions.checkNotNull(
        module.getKtaUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String proxyGetUriKta(CheckCaptureModule instance) {
    return Preconditions.checkNotNull(
        instance.getKtaUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
