/*
 * Creates CardCommandExecutor instances for Dagger. get() builds a new executor through
 * newInstance and then sets its SecureMessenger and TagConnection from the two providers through
 * CardCommandExecutorInjector. Each call yields a new executor and asks both providers again, so
 * whether the dependencies are shared depends on the providers.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.cyvaren.mobile.sdk.nfc.SecureMessenger;
import com.cyvaren.mobile.sdk.nfc.TagConnection;

public final class CardCommandExecutorFactory implements Factory {

    private final Provider<SecureMessenger> secureMessengerProvider;
    private final Provider<TagConnection> tagConnectionProvider;

    public CardCommandExecutorFactory(Provider<SecureMessenger> secureMessengerProvider,
                                      Provider<TagConnection> tagConnectionProvider) {
        this.secureMessengerProvider = secureMessengerProvider;
        this.tagConnectionProvider = tagConnectionProvider;
    }

    public static CardCommandExecutorFactory create(Provider<SecureMessenger> secureMessengerProvider,
                                                    Provider<TagConnection> tagConnectionProvider) {
        return new CardCommandExecutorFactory(secureMessengerProvider, tagConnectionProvider);
    }

    /**
     * Returns an executor whose injected fields are still null; only createInjected sets them.
     */
    public static CardCommandExecutor newInstance() {
        return new CardCommandExecutor();
    }

    public CardCommandExecutor createInjected() {
        CardCommandExecutor instance = newInstance();
        // Both fields are set before the instance is returned, so callers never see a
        // half-injected executor from this method.
        CardCommandExecutorInjector.injectSecureMessenger(instance, secureMessengerProvider.get());
        CardCommandExecutorInjector.injectTagConnection(instance, tagConnectionProvider.get());
        return instance;
    }

    @Override
    public Object get() {
        return createInjected();
    }
}
