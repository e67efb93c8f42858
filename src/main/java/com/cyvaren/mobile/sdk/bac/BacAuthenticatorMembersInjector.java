/*
 * Assigns BacAuthenticator's injected fields directly, which works because those fields are
 * package-private and in this same package. The factory calls the two static setters.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.MembersInjector;

import com.cyvaren.mobile.sdk.nfc.CardCommands;
import com.cyvaren.mobile.sdk.nfc.CipherProvider;

public final class BacAuthenticatorMembersInjector implements MembersInjector<BacAuthenticator>
{

  /**
   * Does nothing; fields are set only through the static setters.
   */
  @Override
  public void injectMembers(BacAuthenticator instance)
  {

  }

  public static void injectNfcChannel(BacAuthenticator instance, CardCommands nfcChannel)
  {

    instance.nfcChannel = nfcChannel;

  }

  public static void injectCipherProvider(BacAuthenticator instance, CipherProvider cipherProvider)
  {

    instance.cipherProvider = cipherProvider;

  }

}
