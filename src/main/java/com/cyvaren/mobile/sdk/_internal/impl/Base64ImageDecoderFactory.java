/*
 * Dagger factory for Base64ImageDecoder. get delegates to newInstance, which builds a new decoder
 * with the no-argument constructor, so each call returns a distinct object.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

/**
 * Factory class for the {@link com.cyvaren.mobile.sdk._internal.impl.Base64ImageDecoder}.
 */
public final class Base64ImageDecoderFactory implements Factory<Base64ImageDecoder> {
  @Override
  public Base64ImageDecoder get() {
    return newInstance();
  }

  public Base64ImageDecoder newInstance() {
    return new Base64ImageDecoder();
  }

  private static final Base64ImageDecoderFactory INSTANCE = new Base64ImageDecoderFactory();
}
