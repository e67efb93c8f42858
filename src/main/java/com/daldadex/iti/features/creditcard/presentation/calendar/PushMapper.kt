package com.daldadex.iti.features.creditcard.presentation.calendar

import com.google.firebase.messaging.RemoteMessage

/**
 * Turns a calendar-reminder push the user gave no calendar consent for into the push the
 * notification feature shows: the same message, with its data as the reminder sent it.
 */
object PushMapper {
    fun map(message: RemoteMessage): RemoteMessage = message
}
