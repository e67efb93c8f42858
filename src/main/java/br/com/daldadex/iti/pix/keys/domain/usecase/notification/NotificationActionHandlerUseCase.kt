package br.com.daldadex.iti.pix.keys.domain.usecase.notification

import android.net.Uri
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.Notification
import br.com.daldadex.iti.pix.keys.domain.entity.NotificationActions

/**
 * What a notification's button does: a link whose last path segment names a key action opens that
 * action for the link's "key" parameter; any other link is opened as a deep link; no link does nothing.
 */
class NotificationActionHandlerUseCase {

    operator fun invoke(action: Notification.Action): NotificationActions {
        val link = action.deepLink?.takeIf { it.isNotBlank() } ?: return NotificationActions.None
        val uri = Uri.parse(link)
        return when (uri.lastPathSegment) {
            OWNERSHIP_WAITING_RESOLUTION_DETAILS -> NotificationActions.KeyDependentAction.OwnershipWaitingResolutionDetailsAction(uri)
            OWNERSHIP_CONFIRMED_VALIDATION -> NotificationActions.KeyDependentAction.OwnershipConfirmedValidationAction(uri)
            else -> NotificationActions.RedirectionNotificationAction(link)
        }
    }

    private companion object {
        const val OWNERSHIP_WAITING_RESOLUTION_DETAILS = "ownership-waiting-resolution-details"
        const val OWNERSHIP_CONFIRMED_VALIDATION = "ownership-confirmed-validation"
    }
}
