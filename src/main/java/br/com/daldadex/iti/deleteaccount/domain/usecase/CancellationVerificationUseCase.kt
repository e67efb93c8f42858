/*
 * Asks the API which restrictions and reasons apply to cancelling, and says whether cancelling is
 * enabled using the flag the app passed to DeleteAccountKoinContext.
 */
package br.com.daldadex.iti.deleteaccount.domain.usecase

import br.com.daldadex.iti.deleteaccount.data.DeleteAccountApi
import br.com.daldadex.iti.deleteaccount.domain.models.DeleteAccountValidationBO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CancellationVerificationUseCase(
    private val api: DeleteAccountApi,
    private val isCancellationEnabled: () -> Boolean
) {

    /** The account's restrictions and cancellation reasons, answered on the main thread. */
    fun execute(): Single<DeleteAccountValidationBO> = api.verifyCancellation()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * The lambda runs on each call, so the answer follows the app's current setting, not the one
     * at startup.
     */
    fun canCancel(): Boolean = isCancellationEnabled()
}
