/*
 * Supplies the JSON extraction helper for the RTTI path. It does this by passing an
 * RttiJsonExactionHelper from its provider into the module's getIJsonExactionHelper and rejecting
 * a null result.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckCaptureModule_GetIJsonExactionHelperRttiFactory
    implements Factory<IJsonExactionHelper> {
  private CheckCaptureModule module;

  private Provider<RttiJsonExactionHelper> rttiJsonExactionHelperProvider;

  @Override
  public IJsonExactionHelper get() {
    return provideIJsonExactionHelper();
  }

  /**
   * Asks the provider for a helper on every call before delegating to the module. A null returned
   * by the module throws NullPointerException carrying the message below.
   */
  public IJsonExactionHelper provideIJsonExactionHelper() {
    return Preconditions.checkNotNull(
        module.getIJsonExactionHelper(rttiJsonExactionHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Runs the same null check as the instance path, but takes the module and helper as arguments
   * instead of reading fields.
   */
  public static IJsonExactionHelper proxyGetIJsonExactionHelper(
      CheckCaptureModule instance, RttiJsonExactionHelper rttiJsonExactionHelper) {
    return Preconditions.checkNotNull(
        instance.getIJsonExactionHelper(rttiJsonExactionHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
