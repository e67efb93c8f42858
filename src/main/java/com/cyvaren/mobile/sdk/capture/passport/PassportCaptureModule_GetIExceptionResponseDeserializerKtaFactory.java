/*
 * Binds IExceptionResponseDeserializer to the Kta variant. The provider yields a
 * PassportCaptureModule.KtaExceptionResponseDeserializer, and the module's
 * provideKtaExceptionResponseDeserializer turns it into the interface value. A null result is
 * rejected with NullPointerException. Each get() call repeats both steps, so any reuse of one
 * object depends on how the provider behaves.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIExceptionResponseDeserializerKtaFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportCaptureModule.KtaExceptionResponseDeserializer> ktaDeserializerProvider;

  @Override
  public Object get() {
    return provideKtaExceptionResponseDeserializer();
  }

  public IExceptionResponseDeserializer provideKtaExceptionResponseDeserializer() {
    return Preconditions.checkNotNull(module.provideKtaExceptionResponseDeserializer(ktaDeserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The deserializer arrives as Object and is cast before the module sees it. Any other type fails
   * with ClassCastException, while null passes the cast unchanged.
   */
  public static IExceptionResponseDeserializer provideKtaExceptionResponseDeserializer(PassportCaptureModule module, Object ktaDeserializer) {
    return Preconditions.checkNotNull(module.provideKtaExceptionResponseDeserializer((PassportCaptureModule.KtaExceptionResponseDeserializer) ktaDeserializer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
