/*
 * Binds IExceptionResponseDeserializer to the Rtti variant. The provider yields a
 * PassportCaptureModule.RttiExceptionResponseDeserializer, and the module's
 * provideRttiExceptionResponseDeserializer turns it into the interface value. A null result is
 * rejected with NullPointerException. Each get() call repeats both steps, so any reuse of one
 * object depends on how the provider behaves.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIExceptionResponseDeserializerRttiFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportCaptureModule.RttiExceptionResponseDeserializer> rttiDeserializerProvider;

  @Override
  public Object get() {
    return provideRttiExceptionResponseDeserializer();
  }

  public IExceptionResponseDeserializer provideRttiExceptionResponseDeserializer() {
    return Preconditions.checkNotNull(module.provideRttiExceptionResponseDeserializer(rttiDeserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The deserializer arrives as Object and is cast before the module sees it. Any other type fails
   * with ClassCastException, while null passes the cast unchanged.
   */
  public static IExceptionResponseDeserializer provideRttiExceptionResponseDeserializer(PassportCaptureModule module, Object rttiDeserializer) {
    return Preconditions.checkNotNull(module.provideRttiExceptionResponseDeserializer((PassportCaptureModule.RttiExceptionResponseDeserializer) rttiDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
