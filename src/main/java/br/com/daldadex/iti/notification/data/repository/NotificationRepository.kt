package br.com.daldadex.iti.notification.data.repository

import android.content.Context
import br.com.daldadex.iti.notification.data.service.NotificationService
import br.com.daldadex.iti.notification.domain.entity.PushReceptionEvent
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.Calendar

/**
 * The in-app pushes kept for their target screens (one per screen, or one for any screen), the
 * dates an in-app was last seen, and the tracking of pushes with the backend.
 */
class NotificationRepository(
    context: Context,
    private val service: NotificationService
) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Sends the event; emits whether the backend took it (false when it could not be reached). */
    fun trackReception(event: PushReceptionEvent): Flow<Boolean> = flow {
        emit(runCatching { service.trackReception(event).isSuccessful }.getOrDefault(false))
    }

    /** Keeps the push for its target screen, unless it may not show in the app or was read already. */
    fun saveNotification(message: RemoteMessage, canShowInapp: Boolean) {
        if (!canShowInapp || isInappRead(message)) return
        preferences.edit()
            .putString(notificationKey(message.data[TARGET_SCREEN]), JSONObject(message.data.toMap()).toString())
            .apply()
    }

    fun getSavedNotification(screenName: String?): RemoteMessage? {
        val json = preferences.getString(notificationKey(screenName), null) ?: return null
        val data = JSONObject(json).let { saved -> saved.keys().asSequence().map { it.toString() }.associateWith { saved.getString(it) } }
        return RemoteMessage.Builder(SENDER).setData(data).build()
    }

    fun clearSavedNotification(screenName: String?) {
        preferences.edit().remove(notificationKey(screenName)).apply()
    }

    /** Marks the push as read, so it is not kept again when it comes once more. */
    fun saveInappRead(message: RemoteMessage, canShowInapp: Boolean) {
        preferences.edit().putBoolean(READ_PREFIX + message.data[PUSH_ID], canShowInapp).apply()
    }

    fun saveSeenDate(hasScreenName: Boolean, screenName: String?) {
        preferences.edit()
            .putLong(seenDateKey(hasScreenName), Calendar.getInstance().timeInMillis)
            .putString(SEEN_SCREEN, screenName)
            .apply()
    }

    /** When an in-app was last seen, for a target screen or for any screen; 0 if never. */
    fun getSeenDate(hasScreenName: Boolean): Long = preferences.getLong(seenDateKey(hasScreenName), 0L)

    private fun isInappRead(message: RemoteMessage) = preferences.getBoolean(READ_PREFIX + message.data[PUSH_ID], false)

    private fun notificationKey(screenName: String?) =
        if (screenName.isNullOrBlank()) NOTIFICATION_PREFIX else NOTIFICATION_PREFIX + screenName

    private fun seenDateKey(hasScreenName: Boolean) = if (hasScreenName) SEEN_DATE_SCREEN else SEEN_DATE_ANY

    private companion object {
        const val PREFERENCES = "iti_notification"
        const val SENDER = "iti_notification@gcm.googleapis.com"
        const val TARGET_SCREEN = "targetscreen"
        const val PUSH_ID = "itaupushid"
        const val NOTIFICATION_PREFIX = "notification_"
        const val READ_PREFIX = "inapp_read_"
        const val SEEN_DATE_SCREEN = "seen_date_screen"
        const val SEEN_DATE_ANY = "seen_date_any"
        const val SEEN_SCREEN = "seen_screen"
    }
}
