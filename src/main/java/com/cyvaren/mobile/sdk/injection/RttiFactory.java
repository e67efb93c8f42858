/*
 * Supplies ServerRequester: a MultipartServerRequester from rttiProvider is passed to
 * InjectionModule.provideRttiExtractor, and a null result throws NullPointerException instead of
 * reaching the injection site.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.MultipartServerRequester;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.ServerRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RttiFactory implements Factory {
  private InjectionModule module;

  private Provider<MultipartServerRequester> rttiProvider;

  @Override
  public Object get() {
    return provideRtti();
  }

  public  ServerRequester provideRtti() {
    return Preconditions.checkNotNull(module.provideRttiExtractor(rttiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
