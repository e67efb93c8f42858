/*
 * Supplies an IExtractionServer for KTA extraction by asking extractorProvider for a
 * KtaBillExtractor and handing it to BillCaptureModule.provideKtaExtractionServer, so the module
 * decides which object comes back. Both get and the static proxy throw NullPointerException with
 * the given message if the module returns null.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetIExtractionServerKtaFactory implements Factory<IExtractionServer> {
  private BillCaptureModule module;

  private Provider<KtaBillExtractor> extractorProvider;

  public BillCaptureModule_GetIExtractionServerKtaFactory(BillCaptureModule module, Provider<KtaBillExtractor> extractorProvider) {
    this.module = module;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public IExtractionServer get() {
    // extractorProvider.get() runs on every call, so whether the extractor is shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(module.provideKtaExtractionServer(extractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * For callers that already hold a KtaBillExtractor and need no provider; it applies the same
   * null check as get.
   */
  public static IExtractionServer proxyProvideKtaExtractionServer(BillCaptureModule instance, KtaBillExtractor extractor) {
    return Preconditions.checkNotNull(instance.provideKtaExtractionServer(extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
