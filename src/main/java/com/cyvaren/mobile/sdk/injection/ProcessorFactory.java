/*
 * get() forwards to provideProcessor, which asks generatorProvider for a generator on every call
 * and rejects a null module result by throwing NullPointerException with the fixed message.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.IUuidGenerator;
import com.cyvaren.mobile.sdk._internal.impl.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the IUuidGenerator binding by passing a UuidGenerator through the module's provideHelper.
 */
public final class ProcessorFactory implements Factory {
  private InjectionModule module;

  private Provider<UuidGenerator> generatorProvider;

  @Override
  public Object get() {
    return provideProcessor();
  }

  public  IUuidGenerator provideProcessor() {
    return Preconditions.checkNotNull(module.provideHelper(generatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static overload that takes the module and generator directly, so neither a factory instance
   * nor a provider is involved; the null check is identical.
   */
  public static IUuidGenerator provideProcessor(InjectionModule instance, UuidGenerator generator) {
    return Preconditions.checkNotNull(instance.provideHelper(generator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
