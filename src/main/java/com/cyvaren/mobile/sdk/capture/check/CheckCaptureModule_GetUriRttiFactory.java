/*
 * Supplies the RTTI endpoint string by reading module.getRttiUri() on each get(). The static
 * variant does the same for a caller-supplied module, and both throw NullPointerException when the
 * module returns null.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckCaptureModule_GetUriRttiFactory implements Factory<String> {
  private CheckCaptureModule module;

  @Override
  public String get() {
    return provideRttiUri();
  }

  public String provideRttiUri() {
    return Preconditions.checkNotNull(
        module.getRttiUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String proxyGetUriRtti(CheckCaptureModule instance) {
    return Preconditions.checkNotNull(
        instance.getRttiUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
