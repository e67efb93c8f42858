/*
 * Dagger factory for DesCipher. Each get() or newDesCipher() call builds a new instance and sets
 * its helper to whatever helperProvider returns at that moment.
 */
package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesCipherFactory implements Factory {
  private final Provider<ApduCodec> helperProvider;

  @Override
public Object get() {
    return newDesCipher();
  }

  public DesCipherFactory(Provider<ApduCodec> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public DesCipher newDesCipher() {
    DesCipher instance = new DesCipher();
    DesCipherMembersInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  public static DesCipherFactory create(Provider<ApduCodec> helperProvider) {
    return new DesCipherFactory(helperProvider);
  }
}
