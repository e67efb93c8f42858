/*
 * Builds a CheckExtractor with its no-argument constructor, then fills all eight collaborator
 * fields through CheckExtractor_MembersInjector. These are two URIs plus three RTTI and three KTA
 * services, each fetched from its own provider. The instance cannot extract until
 * CheckExtractor.configure installs one of the two sets.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckExtractor_Factory implements Factory<CheckExtractor> {
  private Provider<String> rttiUriProvider;

  private Provider<String> ktaUriProvider;

  private Provider<ICheckExtractionServer> rttiExtractionServerProvider;

  private Provider<ICheckDeserializer> rttiDeserializerProvider;

  private Provider<IExceptionResponseDeserializer>
      rttiExceptionResponseDeserializerProvider;

  private Provider<ICheckExtractionServer> ktaExtractionServerProvider;

  private Provider<ICheckDeserializer> ktaDeserializerProvider;

  private Provider<IExceptionResponseDeserializer>
      ktaExceptionResponseDeserializerProvider;

  @Override
  public CheckExtractor get() {
    return provideCheckExtractor();
  }

  /**
   * Every get() creates a new extractor and calls each provider once. The injection order has no
   * effect, because each setter only assigns a field.
   */
  public CheckExtractor provideCheckExtractor() {
    CheckExtractor instance = new CheckExtractor();
    CheckExtractor_MembersInjector.injectRttiUri(instance, rttiUriProvider.get());
    CheckExtractor_MembersInjector.injectRttiExtractionServer(
        instance, rttiExtractionServerProvider.get());
    CheckExtractor_MembersInjector.injectRttiDeserializer(
        instance, rttiDeserializerProvider.get());
    CheckExtractor_MembersInjector.injectRttiExceptionResponseDeserializer(
        instance, rttiExceptionResponseDeserializerProvider.get());
    CheckExtractor_MembersInjector.injectKtaUri(instance, ktaUriProvider.get());
    CheckExtractor_MembersInjector.injectKtaExtractionServer(
        instance, ktaExtractionServerProvider.get());
    CheckExtractor_MembersInjector.injectKtaDeserializer(
        instance, ktaDeserializerProvider.get());
    CheckExtractor_MembersInjector.injectKtaExceptionResponseDeserializer(
        instance, ktaExceptionResponseDeserializerProvider.get());
    return instance;
  }

  /**
   * Returns an extractor whose injected fields are all null. They must be filled before configure,
   * which calls methods on the chosen server.
   */
  public static CheckExtractor createCheckExtractor() {
    return new CheckExtractor();
  }
}
