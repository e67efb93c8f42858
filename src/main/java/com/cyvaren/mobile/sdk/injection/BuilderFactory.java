/*
 * Hands out a new InjectionModule.SizeFactory on every get(), while the factory itself is a
 * stateless single instance that create() always returns.
 */
package com.cyvaren.mobile.sdk.injection;

import dagger.internal.Factory;

public final class BuilderFactory implements Factory {
  private static final BuilderFactory INSTANCE = new BuilderFactory();

  @Override
  public Object get() {
    return newBuilder();
  }

  public InjectionModule.SizeFactory newBuilder() {
    return new InjectionModule.SizeFactory();
  }

  public static BuilderFactory create() {
    return INSTANCE;
  }
}
