/*
 * Supplies the Rtti URI string from the module's no-argument provideRttiUri. A null return raises
 * NullPointerException with the fixed message. The check rejects only null, so the string is
 * returned exactly as the module gives it.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassportCaptureModule_GetUriRttiFactory implements Factory {
  private PassportCaptureModule module;

  @Override
  public Object get() {
    return provideRttiUri();
  }

  public String provideRttiUri() {
    return Preconditions.checkNotNull(module.provideRttiUri(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideRttiUri(PassportCaptureModule module) {
    return Preconditions.checkNotNull(module.provideRttiUri(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
