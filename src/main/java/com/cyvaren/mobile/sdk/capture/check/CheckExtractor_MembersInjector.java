/*
 * Static setters that assign each of CheckExtractor's eight package-private injected fields;
 * CheckExtractor_Factory calls them right after construction. injectMembers assigns nothing, so
 * values reach the fields only through these methods.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.MembersInjector;

public final class CheckExtractor_MembersInjector implements MembersInjector<CheckExtractor> {
  /**
   * Stores the endpoint that getUri returns for RTTI.
   */
  public static void injectRttiUri(CheckExtractor instance, String rttiUri) {
    instance.rttiUri = rttiUri;
  }

  /**
   * Stores the RTTI server, which configure sets up and installs only when the extraction type is
   * RTTI.
   */
  public static void injectRttiExtractionServer(
      CheckExtractor instance, ICheckExtractionServer rttiExtractionServer) {
    instance.rttiExtractionServer = rttiExtractionServer;
  }

  public static void injectRttiDeserializer(
      CheckExtractor instance, ICheckDeserializer rttiDeserializer) {
    instance.rttiDeserializer = rttiDeserializer;
  }

  public static void injectRttiExceptionResponseDeserializer(CheckExtractor instance,
      IExceptionResponseDeserializer rttiExceptionResponseDeserializer) {
    instance.rttiExceptionResponseDeserializer = rttiExceptionResponseDeserializer;
  }

  /**
   * Stores the endpoint that getUri returns for KTA.
   */
  public static void injectKtaUri(CheckExtractor instance, String ktaUri) {
    instance.ktaUri = ktaUri;
  }

  /**
   * Stores the KTA server, which configure installs for any type other than RTTI.
   */
  public static void injectKtaExtractionServer(
      CheckExtractor instance, ICheckExtractionServer ktaExtractionServer) {
    instance.ktaExtractionServer = ktaExtractionServer;
  }

  public static void injectKtaDeserializer(
      CheckExtractor instance, ICheckDeserializer ktaDeserializer) {
    instance.ktaDeserializer = ktaDeserializer;
  }

  public static void injectKtaExceptionResponseDeserializer(CheckExtractor instance,
      IExceptionResponseDeserializer ktaExceptionResponseDeserializer) {
    instance.ktaExceptionResponseDeserializer = ktaExceptionResponseDeserializer;
  }

  /**
   * Leaves the instance unchanged; use the static inject methods to set fields.
   */
  @Override
  public void injectMembers(CheckExtractor instance) {
    // members are set through the static inject methods
  }
}
