/*
 * Builds a BillExtractor with its no-argument constructor and then fills its eight fields through
 * BillExtractor_MembersInjector, one provider per field, setting the RTTI set first and the KTA
 * set second. Every get call queries each provider again, so the extractor's collaborators are as
 * shared or as new as those providers make them.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillExtractor_Factory implements Factory<BillExtractor> {
  private Provider<String> rttiUriProvider;

  private Provider<IExtractionServer> rttiExtractionServerProvider;

  private Provider<IBillDeserializer> rttiBillDeserializerProvider;

  private Provider<IExceptionResponseDeserializer> rttiExceptionResponseDeserializerProvider;

  private Provider<String> ktaUriProvider;

  private Provider<IExtractionServer> ktaExtractionServerProvider;

  private Provider<IBillDeserializer> ktaBillDeserializerProvider;

  private Provider<IExceptionResponseDeserializer> ktaExceptionResponseDeserializerProvider;

  @Override
  public BillExtractor get() {
    BillExtractor instance = new BillExtractor();
    // Field injection happens after construction, so the extractor is only usable once get
    // returns. setExtractionParameters must still be called before it uses either server.
    BillExtractor_MembersInjector.injectRttiUri(instance, rttiUriProvider.get());
    BillExtractor_MembersInjector.injectRttiExtractionServer(instance, rttiExtractionServerProvider.get());
    BillExtractor_MembersInjector.injectRttiBillDeserializer(instance, rttiBillDeserializerProvider.get());
    BillExtractor_MembersInjector.injectRttiExceptionResponseDeserializer(instance, rttiExceptionResponseDeserializerProvider.get());
    BillExtractor_MembersInjector.injectKtaUri(instance, ktaUriProvider.get());
    BillExtractor_MembersInjector.injectKtaExtractionServer(instance, ktaExtractionServerProvider.get());
    BillExtractor_MembersInjector.injectKtaBillDeserializer(instance, ktaBillDeserializerProvider.get());
    BillExtractor_MembersInjector.injectKtaExceptionResponseDeserializer(instance, ktaExceptionResponseDeserializerProvider.get());
    return instance;
  }

  /**
   * Returns an extractor whose eight injected fields are all null. Calling setExtractionParameters
   * on it before those fields are injected would dereference a null server.
   */
  public static BillExtractor newBillExtractor() {
    return new BillExtractor();
  }
}
