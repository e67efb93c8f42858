/*
 * Supplies the Kta URI string from the module's no-argument provideKtaUri. A null return raises
 * NullPointerException with the fixed message. The check rejects only null, so the string is
 * returned exactly as the module gives it.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassportCaptureModule_GetUriKtaFactory implements Factory {
  private PassportCaptureModule module;

  @Override
  public Object get() {
    return provideKtaUri();
  }

  public String provideKtaUri() {
    return Preconditions.checkNotNull(module.provideKtaUri(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideKtaUri(PassportCaptureModule module) {
    return Preconditions.checkNotNull(module.provideKtaUri(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
