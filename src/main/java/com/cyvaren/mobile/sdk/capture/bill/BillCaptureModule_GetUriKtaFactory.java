/*
 * Produces the KTA URI string from BillCaptureModule.provideKtaUri, which takes no inputs. A null
 * from the module throws NullPointerException in both get and the proxy.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillCaptureModule_GetUriKtaFactory implements Factory<String> {
  private BillCaptureModule module;

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideKtaUri(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String proxyProvideKtaUri(BillCaptureModule instance) {
    return Preconditions.checkNotNull(instance.provideKtaUri(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
