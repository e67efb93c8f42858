/*
 * Receives Firebase push messages and hands each one unchanged to the injected notification
 * manager, which needs injection to finish first.
 */
package br.com.daldadex.it.features.notification

import br.com.daldadex.it.model.repositories.local.ItiNotificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/** The app's push receiver (Firebase MESSAGING_EVENT): each push is shown by [itiNotificationManager]. */
class ItiMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var itiNotificationManager: ItiNotificationManager

    override fun onCreate() {
        // Injection runs before super.onCreate, so the manager is already set when the service
        // starts handling messages.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Nothing is filtered here; what is shown for a message is decided entirely by the
        // manager.
        itiNotificationManager.handleMessage(message)
    }
}
