/*
 * Builds a new KtaBillExtractor on every get call, taking the session ID provider factory and the
 * image-to-byte-array converter from their providers in the order the constructor expects.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtaBillExtractor_Factory implements Factory<KtaBillExtractor> {
  private Provider<IKtaSessionIdProviderFactory> sessionIdProviderFactoryProvider;

  private Provider<IImageToByteArray> imageToByteArrayProvider;

  @Override
  public KtaBillExtractor get() {
    return new KtaBillExtractor(sessionIdProviderFactoryProvider.get(), imageToByteArrayProvider.get());
  }
}
