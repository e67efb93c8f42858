/*
 * Sends the account cancellation request and, as a separate call, resets the session through the
 * session provider; the caller chooses when each one runs.
 */
package br.com.daldadex.iti.deleteaccount.domain.usecase

import br.com.daldadex.iti.deleteaccount.data.DeleteAccountApi
import br.com.daldadex.iti.deleteaccount.domain.models.ConfirmCancellationBO
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancellationAccountUseCase(
    private val api: DeleteAccountApi,
    private val sessionProvider: DeleteAccountSessionProvider
) {

    /**
     * Nothing is sent until the Single is subscribed; the request then runs on the io scheduler
     * and its result arrives on the main thread.
     */
    fun cancelAccount(params: ConfirmCancellationBO): Single<Unit> = api.cancelAccount(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun resetCancellation() {
        sessionProvider.resetSession()
    }
}
