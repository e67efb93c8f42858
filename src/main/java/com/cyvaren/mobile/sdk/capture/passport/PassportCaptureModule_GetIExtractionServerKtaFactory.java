/*
 * Produces the IExtractionServer for the Kta path. It hands a KtaPassportExtractor from its
 * provider to the module's provideKtaExtractionServer and rejects a null result with
 * NullPointerException. The static overload does the same with an extractor the caller passes in.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIExtractionServerKtaFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<KtaPassportExtractor> ktaExtractorProvider;

  @Override
  public Object get() {
    return provideKtaExtractionServer();
  }

  /**
   * Pulls a value from ktaExtractorProvider on every call. Whether each server gets a new
   * extractor depends on the provider's scoping.
   */
  public IExtractionServer provideKtaExtractionServer() {
    return Preconditions.checkNotNull(module.provideKtaExtractionServer(ktaExtractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IExtractionServer provideKtaExtractionServer(PassportCaptureModule module, KtaPassportExtractor ktaExtractor) {
    return Preconditions.checkNotNull(module.provideKtaExtractionServer(ktaExtractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
