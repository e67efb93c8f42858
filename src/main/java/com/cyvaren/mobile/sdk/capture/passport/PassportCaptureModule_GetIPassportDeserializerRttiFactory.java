/*
 * Builds the IPassportDeserializer for the Rtti path from two inputs, an Android Context and an
 * RttiPassportExtractor. Each input is read from its own provider on every call and passed to the
 * module's provideRttiPassportDeserializer. A null result raises NullPointerException, and the
 * static overload takes both inputs directly.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIPassportDeserializerRttiFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<Context> contextProvider;

  private Provider<RttiPassportExtractor> rttiExtractorProvider;

  @Override
  public Object get() {
    return provideRttiPassportDeserializer();
  }

  public IPassportDeserializer provideRttiPassportDeserializer() {
    // Both providers are queried before the module runs, context first, because Java evaluates
    // arguments left to right.
    return Preconditions.checkNotNull(module.provideRttiPassportDeserializer(contextProvider.get(), rttiExtractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IPassportDeserializer provideRttiPassportDeserializer(PassportCaptureModule module, Context context, RttiPassportExtractor extractor) {
    return Preconditions.checkNotNull(module.provideRttiPassportDeserializer(context, extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
