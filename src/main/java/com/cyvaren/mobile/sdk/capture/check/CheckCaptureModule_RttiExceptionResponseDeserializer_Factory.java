/*
 * Creates an RttiExceptionResponseDeserializer that needs no dependencies. The get() method, the
 * instance method and the static method each return a newly constructed object instead of a cached
 * one.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

public final class CheckCaptureModule_RttiExceptionResponseDeserializer_Factory
    implements Factory<CheckCaptureModule.RttiExceptionResponseDeserializer> {
  /**
   * Holds no state, so a single shared factory object is enough.
   */
  private static final CheckCaptureModule_RttiExceptionResponseDeserializer_Factory INSTANCE =
      new CheckCaptureModule_RttiExceptionResponseDeserializer_Factory();

  @Override
  public CheckCaptureModule.RttiExceptionResponseDeserializer get() {
    return provideRttiExceptionResponseDeserializer();
  }

  public CheckCaptureModule.RttiExceptionResponseDeserializer provideRttiExceptionResponseDeserializer(
      ) {
    return new CheckCaptureModule.RttiExceptionResponseDeserializer();
  }

  public static CheckCaptureModule.RttiExceptionResponseDeserializer proxyNewRttiExceptionResponseDeserializer(
      ) {
    return new CheckCaptureModule.RttiExceptionResponseDeserializer();
  }
}
