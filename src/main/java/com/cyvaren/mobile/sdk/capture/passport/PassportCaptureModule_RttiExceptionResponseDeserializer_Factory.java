package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

/**
 * Creates PassportCaptureModule.RttiExceptionResponseDeserializer objects with their no-argument
 * constructor. Each get() or create() call therefore returns a new, separate object. The class
 * keeps one shared static instance of itself and needs no inputs, since the deserializer takes
 * none.
 */
public final class PassportCaptureModule_RttiExceptionResponseDeserializer_Factory implements Factory {
  private static final PassportCaptureModule_RttiExceptionResponseDeserializer_Factory instance = new PassportCaptureModule_RttiExceptionResponseDeserializer_Factory();

  @Override
  public Object get() {
    return newRttiExceptionResponseDeserializer();
  }

  public PassportCaptureModule.RttiExceptionResponseDeserializer newRttiExceptionResponseDeserializer() {
    return new PassportCaptureModule.RttiExceptionResponseDeserializer();
  }

  public static PassportCaptureModule.RttiExceptionResponseDeserializer create() {
    return new PassportCaptureModule.RttiExceptionResponseDeserializer();
  }
}
