/*
 * Creates a new BillCaptureModule.KtaExceptionResponseDeserializer on every get call, with no
 * dependencies, and the static method builds one the same way. The INSTANCE field holds a single
 * shared factory, yet every deserializer it returns is still a new object.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import dagger.internal.Factory;

public final class BillCaptureModule_KtaExceptionResponseDeserializer_Factory implements Factory<BillCaptureModule.KtaExceptionResponseDeserializer> {
  private static final BillCaptureModule_KtaExceptionResponseDeserializer_Factory INSTANCE = new BillCaptureModule_KtaExceptionResponseDeserializer_Factory();

  @Override
  public BillCaptureModule.KtaExceptionResponseDeserializer get() {
    return new BillCaptureModule.KtaExceptionResponseDeserializer();
  }

  public static BillCaptureModule.KtaExceptionResponseDeserializer newKtaExceptionResponseDeserializer() {
    return new BillCaptureModule.KtaExceptionResponseDeserializer();
  }
}
