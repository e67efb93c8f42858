/*
 * Turns notifications delivered by the repository into show and hide states for the UI.
 * observeNotifications hands notificationEvent to the repository, each non-null notification
 * becomes ShowNotification on stateEvent, and a delayed HideNotification follows on the handler.
 */
package br.com.daldadex.it.features.notification

import android.os.Handler

import br.com.daldadex.it.model.domain.notification.HideNotification
import br.com.daldadex.it.model.domain.notification.NotificationState
import br.com.daldadex.it.model.domain.notification.ShowNotification
import br.com.daldadex.it.model.repositories.pushnotification.PushNotificationRepository

import com.daldadex.iti.common.domain.notification.ItiNotification
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.util.MediatorSingleLiveEvent
import com.daldadex.iti.core.util.SingleLiveEvent

import io.reactivex.disposables.Disposable

class InAppNotificationViewModel(private val repository: PushNotificationRepository) : BaseViewModel() {

    private val notificationEvent = SingleLiveEvent<ItiNotification>()
    private val stateEvent = MediatorSingleLiveEvent<NotificationState>().apply {
        // Null notifications are dropped, so they neither show nor schedule a hide.
        addSource(notificationEvent) { notification ->
            if (notification != null) {
                postValue(ShowNotification(notification))
                scheduleHide()
            }
        }
    }
    /**
     * The no-argument Handler binds to the creating thread's Looper, so this view model must be
     * built on such a thread.
     */
    private val handler = Handler()

    fun getNotificationState(): MediatorSingleLiveEvent<NotificationState> {
        return stateEvent
    }

    fun observeNotifications() {
        // Each call adds another subscription to disposables.
        val subscription: Disposable = repository.subscribe(notificationEvent)
        disposables.add(subscription)
    }

    // Hides the shown notification after three seconds.
    private fun scheduleHide() {
        // Earlier timers are never cancelled: with notifications one second apart, the first timer
        // hides the second after two seconds.
        handler.postDelayed({ stateEvent.postValue(HideNotification) }, 3000L)
    }
}
