/*
 * Constructs PassportCaptureModule.OnDevicePassportDeserializerImpl from an Android Context. It
 * reads the context provider on each get(), so every call yields a new object. The static create()
 * builds the same object from a context the caller passes in.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportCaptureModule_OnDevicePassportDeserializer_Factory implements Factory {
  private Provider<Context> contextProvider;

  @Override
  public Object get() {
    return newOnDevicePassportDeserializer();
  }

  public PassportCaptureModule.OnDevicePassportDeserializerImpl newOnDevicePassportDeserializer() {
    return new PassportCaptureModule.OnDevicePassportDeserializerImpl(contextProvider.get());
  }

  public static PassportCaptureModule.OnDevicePassportDeserializerImpl create(Context context) {
    return new PassportCaptureModule.OnDevicePassportDeserializerImpl(context);
  }
}
