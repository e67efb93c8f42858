/*
 * Supplies IPassportDeserializer for on-device extraction. It pulls a
 * PassportCaptureModule.OnDevicePassportDeserializerImpl from its provider and passes it through
 * the module's provideOnDevicePassportDeserializer. A null result raises NullPointerException, and
 * each get() repeats the whole chain.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetOnDevicePassportDeserializerFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportCaptureModule.OnDevicePassportDeserializerImpl> deserializerProvider;

  @Override
  public Object get() {
    return provideOnDevicePassportDeserializer();
  }

  public IPassportDeserializer provideOnDevicePassportDeserializer() {
    return Preconditions.checkNotNull(module.provideOnDevicePassportDeserializer(deserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The cast from Object throws ClassCastException for any type other than
   * OnDevicePassportDeserializerImpl, while null passes through to the module.
   */
  public static IPassportDeserializer provideOnDevicePassportDeserializer(PassportCaptureModule module, Object deserializer) {
    return Preconditions.checkNotNull(module.provideOnDevicePassportDeserializer((PassportCaptureModule.OnDevicePassportDeserializerImpl) deserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
