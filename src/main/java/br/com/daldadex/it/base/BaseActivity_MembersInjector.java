package br.com.daldadex.it.base;

import br.com.daldadex.it.features.notification.InAppNotificationViewSlice;

/**
 * Sets the members of BaseActivity that the app component injects (each static inject method sets one field).
 */
public final class BaseActivity_MembersInjector {

    public static void injectInAppNotificationViewSlice(BaseActivity instance, InAppNotificationViewSlice value) {
        instance.inAppNotificationViewSlice = value;
    }
}
