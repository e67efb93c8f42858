/*
 * Supplies the on-device IExceptionResponseDeserializer straight from the module's no-argument
 * provideOnDeviceExceptionResponseDeserializer, with no inputs drawn from other bindings. A null
 * return raises NullPointerException carrying the fixed message. Every get() calls the module
 * again rather than reusing an earlier result.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassportCaptureModule_GetOnDeviceExceptionResponseDeserializerFactory implements Factory {
  private PassportCaptureModule module;

  @Override
  public Object get() {
    return provideOnDeviceExceptionResponseDeserializer();
  }

  public IExceptionResponseDeserializer provideOnDeviceExceptionResponseDeserializer() {
    return Preconditions.checkNotNull(module.provideOnDeviceExceptionResponseDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IExceptionResponseDeserializer provideOnDeviceExceptionResponseDeserializer(PassportCaptureModule module) {
    return Preconditions.checkNotNull(module.provideOnDeviceExceptionResponseDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
