/*
 * Supplies IJsonExactionHelper for the Kta path. A KtaJsonExactionHelper from the provider goes
 * through the module's provideKtaJsonExactionHelper, and a null result raises NullPointerException
 * with the fixed message. get(), the instance method and the static overload all end in the same
 * module call; only the source of the helper differs.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIJsonExactionHelperKtaFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<KtaJsonExactionHelper> ktaHelperProvider;

  @Override
  public Object get() {
    return provideKtaJsonExactionHelper();
  }

  public IJsonExactionHelper provideKtaJsonExactionHelper() {
    return Preconditions.checkNotNull(module.provideKtaJsonExactionHelper(ktaHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IJsonExactionHelper provideKtaJsonExactionHelper(PassportCaptureModule module, KtaJsonExactionHelper ktaHelper) {
    return Preconditions.checkNotNull(module.provideKtaJsonExactionHelper(ktaHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
