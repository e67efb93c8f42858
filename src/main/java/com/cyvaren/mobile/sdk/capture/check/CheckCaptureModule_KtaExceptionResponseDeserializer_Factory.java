/*
 * Creates a KtaExceptionResponseDeserializer that needs no dependencies. The get() method, the
 * instance method and the static method each construct a new object rather than reusing one.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.internal.Factory;

public final class CheckCaptureModule_KtaExceptionResponseDeserializer_Factory
    implements Factory<CheckCaptureModule.KtaExceptionResponseDeserializer> {
  /**
   * Holds no state, so one shared factory object needs no per-call setup.
   */
  private static final CheckCaptureModule_KtaExceptionResponseDeserializer_Factory INSTANCE =
      new CheckCaptureModule_KtaExceptionResponseDeserializer_Factory();

  @Override
  public CheckCaptureModule.KtaExceptionResponseDeserializer get() {
    return provideKtaExceptionResponseDeserializer();
  }

  public CheckCaptureModule.KtaExceptionResponseDeserializer provideKtaExceptionResponseDeserializer() {
    return new CheckCaptureModule.KtaExceptionResponseDeserializer();
  }

  public static CheckCaptureModule.KtaExceptionResponseDeserializer proxyNewKtaExceptionResponseDeserializer(
      ) {
    return new CheckCaptureModule.KtaExceptionResponseDeserializer();
  }
}
