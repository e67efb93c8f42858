/*
 * Sets CardCommandExecutor's package-private fields directly through static methods; the instance
 * method injectMembers does nothing, so injection happens only where these static methods are
 * called, as CardCommandExecutorFactory does.
 */
package com.cyvaren.mobile.sdk.bac;

import dagger.MembersInjector;

import com.cyvaren.mobile.sdk.nfc.SecureMessenger;
import com.cyvaren.mobile.sdk.nfc.TagConnection;

public final class CardCommandExecutorInjector implements MembersInjector<CardCommandExecutor> {

    public static void injectSecureMessenger(CardCommandExecutor instance,
                                             SecureMessenger secureMessenger) {
        instance.secureMessenger = secureMessenger;
    }

    public static void injectTagConnection(CardCommandExecutor instance,
                                           TagConnection tagConnection) {
        instance.tagConnection = tagConnection;
    }

    @Override
    public void injectMembers(CardCommandExecutor instance) {
        // members are set through the static inject methods
    }
}
