/*
 * Creates a new BillCaptureModule.RttiExceptionResponseDeserializer on every get call, with no
 * dependencies, and the static method builds one the same way. The INSTANCE field holds a single
 * shared factory, yet every deserializer it returns is still a new object.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import dagger.internal.Factory;

public final class BillCaptureModule_RttiExceptionResponseDeserializer_Factory implements Factory<BillCaptureModule.RttiExceptionResponseDeserializer> {
  private static final BillCaptureModule_RttiExceptionResponseDeserializer_Factory INSTANCE = new BillCaptureModule_RttiExceptionResponseDeserializer_Factory();

  @Override
  public BillCaptureModule.RttiExceptionResponseDeserializer get() {
    return new BillCaptureModule.RttiExceptionResponseDeserializer();
  }

  public static BillCaptureModule.RttiExceptionResponseDeserializer newRttiExceptionResponseDeserializer() {
    return new BillCaptureModule.RttiExceptionResponseDeserializer();
  }
}
