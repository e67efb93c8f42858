/*
 * Builds BacAuthenticator instances for the dependency graph. Each newInstance call creates one
 * with the no-argument constructor, then fills its card-command and cipher fields through the
 * members injector's static setters, taking a current value from each provider.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.nfc.CardCommands;
import com.cyvaren.mobile.sdk.nfc.CipherProvider;

public final class BacAuthenticatorFactory implements Factory
{
  private final Provider<CardCommands> nfcChannelProvider;

  private final Provider<CipherProvider> cipherProviderProvider;

  public BacAuthenticatorFactory(Provider<CardCommands> nfcChannelProvider, Provider<CipherProvider> cipherProviderProvider)
  {

    this.nfcChannelProvider = nfcChannelProvider;

    this.cipherProviderProvider = cipherProviderProvider;

  }

  @Override
  public Object get()
  {
    // Factory is used as a raw type, so the instance is returned as Object.
    return newInstance();
  }

  public BacAuthenticator newInstance()
  {
    BacAuthenticator instance = new BacAuthenticator();
    BacAuthenticatorMembersInjector.injectNfcChannel(instance, nfcChannelProvider.get());

    BacAuthenticatorMembersInjector.injectCipherProvider(instance, cipherProviderProvider.get());

    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until newInstance runs.
   */
  public static BacAuthenticatorFactory create(Provider<CardCommands> nfcChannelProvider, Provider<CipherProvider> cipherProviderProvider)
  {

    return new BacAuthenticatorFactory(nfcChannelProvider, cipherProviderProvider);

  }

}
