/*
 * Dagger factory for UuidGenerator. get delegates to create, which builds a new generator with the
 * no-argument constructor on every call.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import dagger.internal.Factory;

/**
 * Factory class for the {@link com.cyvaren.mobile.sdk._internal.impl.UuidGenerator}.
 */
public final class UuidGeneratorFactory implements Factory<UuidGenerator> {
  @Override
  public UuidGenerator get() {
    return create();
  }

  public UuidGenerator create() {
    return new UuidGenerator();
  }

  private static final UuidGeneratorFactory INSTANCE = new UuidGeneratorFactory();
}
