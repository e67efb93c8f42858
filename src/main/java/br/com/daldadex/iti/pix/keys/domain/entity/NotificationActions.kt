/*
 * Models what a notification can trigger: nothing, a deep-link redirect, or actions tied to one
 * key.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

import android.net.Uri

sealed class NotificationActions {
    object None : NotificationActions()
    class RedirectionNotificationAction(val deepLink: String) : NotificationActions()
    sealed class KeyDependentAction(uri: Uri) : NotificationActions() {
        /**
         * Read during construction, so building either subclass from a Uri without a key parameter
         * throws MissingRequiredParam.
         */
        val key = uri.getQueryParameter("key") ?: throw MissingRequiredParam()

        class OwnershipWaitingResolutionDetailsAction(uri: Uri) : KeyDependentAction(uri)
        class OwnershipConfirmedValidationAction(uri: Uri) : KeyDependentAction(uri)
    }

    companion object
}
