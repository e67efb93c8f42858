package br.com.daldadex.iti.pix.keys.presentation.mykeys.userkeys

import br.com.daldadex.iti.pix.keys.domain.entity.NotificationActions

/** Where a notification's action leads from the key list; key actions are handled on the list itself. */
internal class PixUserKeysRedirectionHandler {
    fun redirect(action: NotificationActions): PixUserKeysNavigationEvents? = when (action) {
        is NotificationActions.RedirectionNotificationAction ->
            PixUserKeysNavigationEvents.NotificationNavigation.NotificationRedirection(action.deepLink)
        else -> null
    }
}
