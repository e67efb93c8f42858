package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;

import dagger.MembersInjector;

public final class DesCipherMembersInjector implements MembersInjector<DesCipher> {

  public static void injectHelper(DesCipher instance, ApduCodec helper) {
    instance.helper = helper;
  }
}
