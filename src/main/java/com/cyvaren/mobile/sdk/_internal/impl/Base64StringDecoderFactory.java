/*
 * Dagger factory for Base64StringDecoder. get delegates to newInstance, which builds a fresh
 * decoder on every call through the no-argument constructor.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

/**
 * Factory class for the {@link com.cyvaren.mobile.sdk._internal.impl.Base64StringDecoder}.
 */
public final class Base64StringDecoderFactory implements Factory<Base64StringDecoder> {
  @Override
  public Base64StringDecoder get() {
    return newInstance();
  }

  public Base64StringDecoder newInstance() {
    return new Base64StringDecoder();
  }

  private static final Base64StringDecoderFactory INSTANCE = new Base64StringDecoderFactory();
}
