package br.com.daldadex.it.sdkinitializer.features.pix.pixhub

import android.app.Activity
import br.com.daldadex.iti.notification.init.NotificationFeature
import br.com.daldadex.iti.pixhub.domain.usecase.PixHubInAppNotificationService

/** The Pix hub's screens show the in-app notification kept for them, through the app's notifications. */
class PixHubInAppNotificationServiceImpl : PixHubInAppNotificationService {
    override fun register(activity: Activity, screenName: String) {
        NotificationFeature.getInstance(activity).showInAppNotification(activity, screenName)
    }
}
