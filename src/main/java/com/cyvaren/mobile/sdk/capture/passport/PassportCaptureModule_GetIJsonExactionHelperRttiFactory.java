/*
 * Supplies IJsonExactionHelper for the Rtti path. A RttiJsonExactionHelper from the provider goes
 * through the module's provideRttiJsonExactionHelper, and a null result raises
 * NullPointerException with the fixed message. get(), the instance method and the static overload
 * all end in the same module call; only the source of the helper differs.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIJsonExactionHelperRttiFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<RttiJsonExactionHelper> rttiHelperProvider;

  @Override
  public Object get() {
    return provideRttiJsonExactionHelper();
  }

  public IJsonExactionHelper provideRttiJsonExactionHelper() {
    return Preconditions.checkNotNull(module.provideRttiJsonExactionHelper(rttiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IJsonExactionHelper provideRttiJsonExactionHelper(PassportCaptureModule module, RttiJsonExactionHelper rttiHelper) {
    return Preconditions.checkNotNull(module.provideRttiJsonExactionHelper(rttiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
