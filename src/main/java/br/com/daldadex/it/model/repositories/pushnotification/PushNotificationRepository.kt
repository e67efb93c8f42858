/*
 * Bridges the manager's notification stream to a screen's LiveData.
 */
package br.com.daldadex.it.model.repositories.pushnotification

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.repositories.local.ItiNotificationManager
import com.daldadex.iti.common.domain.notification.ItiNotification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The in-app notifications the push manager receives, delivered on the main thread. */
class PushNotificationRepository(private val notificationManager: ItiNotificationManager) {

    /**
     * observeOn moves delivery to the main thread, where LiveData's setValue must run; the caller
     * keeps the returned Disposable and disposes it to stop updates.
     */
    fun subscribe(event: MutableLiveData<ItiNotification>): Disposable =
        notificationManager.notificationSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event.value = it }
}
