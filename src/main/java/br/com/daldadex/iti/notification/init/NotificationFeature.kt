package br.com.daldadex.iti.notification.init

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import br.com.daldadex.iti.notification.R
import br.com.daldadex.iti.notification.di.NotificationKoinContext
import br.com.daldadex.iti.notification.domain.entity.ItiNotification
import br.com.daldadex.iti.notification.domain.entity.NotificationType
import br.com.daldadex.iti.notification.domain.entity.PushReceptionType
import br.com.daldadex.iti.notification.presentation.NotificationComponent
import br.com.daldadex.iti.notification.presentation.PushRedirectionActivity
import br.com.daldadex.iti.notification.presentation.notification.NotificationViewModel
import br.com.daldadex.iti.notification.presentation.whatsnew.WhatsNewActivity
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import com.google.firebase.messaging.RemoteMessage

/**
 * The notification feature's entry: the app starts it with [init] and hands it each push it
 * receives ([handleMessage]); a screen asks it for the in-app notification kept for it
 * ([showInAppNotification]).
 */
class NotificationFeature private constructor(private val context: Context) : NotificationComponent {

    private val viewModel: NotificationViewModel by lazy { getKoin().get<NotificationViewModel>() }

    /**
     * An in-app push is kept for its target screen; any other push shows as a system notification
     * that opens PushRedirectionActivity. Both are tracked as read.
     */
    fun handleMessage(message: RemoteMessage) {
        val notification = ItiNotification.fromMessage(message) ?: return
        if (notification.type == NotificationType.INAPP) {
            viewModel.saveNotification(message, true)
        } else {
            showNotification(notification)
        }
        viewModel.trackNotification(notification, PushReceptionType.READ)
    }

    /** Opens the in-app notification kept for [screenName], if one may show now; whether it did. */
    fun showInAppNotification(activity: Activity, screenName: String?): Boolean {
        val notification = viewModel.getInAppNotification(screenName) ?: return false
        activity.startActivity(
            Intent(activity, WhatsNewActivity::class.java).putExtra(WhatsNewActivity.KEY_GHOST_NOTIFICATION, notification)
        )
        return true
    }

    private fun showNotification(notification: ItiNotification) {
        val intent = PendingIntent.getActivity(
            context,
            notification.mId,
            PushRedirectionActivity.createIntent(context, notification),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val systemNotification = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_name))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setAutoCancel(true)
            .setContentIntent(intent)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notification.mId, systemNotification)
    }

    companion object {
        @Volatile
        private var instance: NotificationFeature? = null

        /** Starts the feature: its Koin context, with the app's [routes] and the push backend's [baseUrl]. */
        fun init(context: Context, routes: NotificationExternalRoutes, baseUrl: String) {
            NotificationKoinContext.initialize(context.applicationContext, routes, baseUrl)
        }

        fun getInstance(context: Context): NotificationFeature =
            instance ?: synchronized(this) {
                instance ?: NotificationFeature(context.applicationContext).also { instance = it }
            }
    }
}
