/*
 * Assigns each of BillExtractor's eight package-private injected fields directly, one static
 * method per field, so callers such as BillExtractor_Factory control the order and the source of
 * each value. Nothing here checks for null or checks that the KTA and RTTI objects form matching
 * pairs. Whatever is passed in becomes the value that setExtractionParameters and getUri later
 * read.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.MembersInjector;

public final class BillExtractor_MembersInjector implements MembersInjector<BillExtractor> {
  public static void injectRttiUri(BillExtractor instance, String rttiUri) {
    // getUri returns this value for the RTTI type, so a null here shows up as a null URI rather
    // than as an error.
    instance.rttiUri = rttiUri;
  }

  public static void injectRttiExtractionServer(BillExtractor instance,
      IExtractionServer rttiExtractionServer) {
    instance.rttiExtractionServer = rttiExtractionServer;
  }

  public static void injectRttiBillDeserializer(BillExtractor instance,
      IBillDeserializer rttiBillDeserializer) {
    instance.rttiBillDeserializer = rttiBillDeserializer;
  }

  public static void injectRttiExceptionResponseDeserializer(BillExtractor instance,
      IExceptionResponseDeserializer rttiExceptionResponseDeserializer) {
    instance.rttiExceptionResponseDeserializer = rttiExceptionResponseDeserializer;
  }

  public static void injectKtaUri(BillExtractor instance, String ktaUri) {
    instance.ktaUri = ktaUri;
  }

  public static void injectKtaExtractionServer(BillExtractor instance,
      IExtractionServer ktaExtractionServer) {
    // This server is installed for every type other than RTTI, including a null type.
    instance.ktaExtractionServer = ktaExtractionServer;
  }

  public static void injectKtaBillDeserializer(BillExtractor instance,
      IBillDeserializer ktaBillDeserializer) {
    // Paired with the KTA server by setExtractionParameters. Injecting a deserializer meant for
    // the other server would mismatch the two without any error.
    instance.ktaBillDeserializer = ktaBillDeserializer;
  }

  public static void injectKtaExceptionResponseDeserializer(BillExtractor instance,
      IExceptionResponseDeserializer ktaExceptionResponseDeserializer) {
    instance.ktaExceptionResponseDeserializer = ktaExceptionResponseDeserializer;
  }

  @Override
  public void injectMembers(BillExtractor instance) {
    // members are set through the static inject methods
  }
}
