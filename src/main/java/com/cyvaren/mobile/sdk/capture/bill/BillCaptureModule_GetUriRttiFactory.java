/*
 * Produces the RTTI URI string from BillCaptureModule.provideRttiUri, which takes no inputs. A
 * null from the module throws NullPointerException in both get and the proxy.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillCaptureModule_GetUriRttiFactory implements Factory<String> {
  private BillCaptureModule module;

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideRttiUri(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String proxyProvideRttiUri(BillCaptureModule instance) {
    return Preconditions.checkNotNull(instance.provideRttiUri(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
