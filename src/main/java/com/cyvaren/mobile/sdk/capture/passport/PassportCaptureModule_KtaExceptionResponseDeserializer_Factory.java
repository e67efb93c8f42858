/*
 * Creates PassportCaptureModule.KtaExceptionResponseDeserializer objects with their no-argument
 * constructor. Each get() or create() call therefore returns a new, separate object. The class
 * keeps one shared static instance of itself and needs no inputs, since the deserializer takes
 * none.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;

public final class PassportCaptureModule_KtaExceptionResponseDeserializer_Factory implements Factory {
  private static final PassportCaptureModule_KtaExceptionResponseDeserializer_Factory instance = new PassportCaptureModule_KtaExceptionResponseDeserializer_Factory();

  @Override
  public Object get() {
    return newKtaExceptionResponseDeserializer();
  }

  public PassportCaptureModule.KtaExceptionResponseDeserializer newKtaExceptionResponseDeserializer() {
    return new PassportCaptureModule.KtaExceptionResponseDeserializer();
  }

  public static PassportCaptureModule.KtaExceptionResponseDeserializer create() {
    return new PassportCaptureModule.KtaExceptionResponseDeserializer();
  }
}
