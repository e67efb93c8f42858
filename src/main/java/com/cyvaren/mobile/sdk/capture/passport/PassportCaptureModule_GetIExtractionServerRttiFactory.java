/*
 * Produces the IExtractionServer for the Rtti path. It hands a RttiPassportExtractor from its
 * provider to the module's provideRttiExtractionServer and rejects a null result with
 * NullPointerException. The static overload does the same with an extractor the caller passes in.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIExtractionServerRttiFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<RttiPassportExtractor> rttiExtractorProvider;

  @Override
  public Object get() {
    return provideRttiExtractionServer();
  }

  /**
   * Pulls a value from rttiExtractorProvider on every call. Whether each server gets a new
   * extractor depends on the provider's scoping.
   */
  public IExtractionServer provideRttiExtractionServer() {
    return Preconditions.checkNotNull(module.provideRttiExtractionServer(rttiExtractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IExtractionServer provideRttiExtractionServer(PassportCaptureModule module, RttiPassportExtractor rttiExtractor) {
    return Preconditions.checkNotNull(module.provideRttiExtractionServer(rttiExtractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
