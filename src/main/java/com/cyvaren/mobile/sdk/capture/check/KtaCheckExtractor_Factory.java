/*
 * Creates a new KtaCheckExtractor on each get(). It passes the session id provider factory and the
 * image-to-byte-array converter from its two providers into the constructor, and injects no fields
 * afterwards.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtaCheckExtractor_Factory implements Factory<KtaCheckExtractor> {
  private Provider<IKtaSessionIdProviderFactory> ktaSessionIdProviderFactoryProvider;

  private Provider<IImageToByteArray> imageToByteArrayProvider;

  @Override
  public KtaCheckExtractor get() {
    return provideKtaCheckExtractor();
  }

  public KtaCheckExtractor provideKtaCheckExtractor() {
    return new KtaCheckExtractor(
        ktaSessionIdProviderFactoryProvider.get(), imageToByteArrayProvider.get());
  }
}
