/*
 * Builds the IPassportDeserializer for the Kta path from two inputs, an Android Context and an
 * RttiPassportExtractor. Each input is read from its own provider on every call and passed to the
 * module's provideKtaPassportDeserializer. A null result raises NullPointerException, and the
 * static overload takes both inputs directly.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIPassportDeserializerKtaFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<Context> contextProvider;

  private Provider<RttiPassportExtractor> rttiExtractorProvider;

  @Override
  public Object get() {
    return provideKtaPassportDeserializer();
  }

  public IPassportDeserializer provideKtaPassportDeserializer() {
    // Both providers are queried before the module runs, context first, because Java evaluates
    // arguments left to right.
    return Preconditions.checkNotNull(module.provideKtaPassportDeserializer(contextProvider.get(), rttiExtractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IPassportDeserializer provideKtaPassportDeserializer(PassportCaptureModule module, Context context, RttiPassportExtractor extractor) {
    return Preconditions.checkNotNull(module.provideKtaPassportDeserializer(context, extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
