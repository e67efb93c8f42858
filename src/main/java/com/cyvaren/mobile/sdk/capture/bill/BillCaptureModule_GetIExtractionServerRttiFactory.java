/*
 * Supplies an IExtractionServer for RTTI extraction by asking extractorProvider for an
 * RttiBillExtractor and passing it to BillCaptureModule.provideRttiExtractionServer, so the module
 * decides which object is returned. Both get and the static proxy throw NullPointerException with
 * the given message on a null result.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetIExtractionServerRttiFactory implements Factory<IExtractionServer> {
  private BillCaptureModule module;

  private Provider<RttiBillExtractor> extractorProvider;

  public BillCaptureModule_GetIExtractionServerRttiFactory(BillCaptureModule module, Provider<RttiBillExtractor> extractorProvider) {
    this.module = module;
    this.extractorProvider = extractorProvider;
  }

  @Override
  public IExtractionServer get() {
    // extractorProvider.get() runs on every call, so whether the extractor is shared depends on
    // how that provider is scoped.
    return Preconditions.checkNotNull(module.provideRttiExtractionServer(extractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * For callers that already hold an RttiBillExtractor; it applies the same null check as get.
   */
  public static IExtractionServer proxyProvideRttiExtractionServer(BillCaptureModule instance, RttiBillExtractor extractor) {
    return Preconditions.checkNotNull(instance.provideRttiExtractionServer(extractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
