package com.cyvaren.mobile.sdk.bac;

import com.cyvaren.mobile.sdk.nfc.ApduCodec;

import dagger.MembersInjector;

public final class DesCipherMembersInjector implements MembersInjector<DesCipher> {

  public static void injectHelper(DesCipher instance, ApduCodec helper) {
    instance.helper = helper;
  }

  @Override
  public void injectMembers(DesCipher instance) {
    // members are set through the static inject methods
  }
}
