/*
 * Disables NFC on the physical card through the remote repository as a Completable, which signals
 * only completion or error.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.settings.nfc

import com.daldadex.iti.core.domain.CompletableUseCase
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DisablePhysicalCardNfc @Inject constructor(
    private val repository: CreditCardRepository
) : CompletableUseCase {

    /**
     * Subscribes on the io scheduler and signals completion or error on the Android main thread.
     */
    fun execute(): Completable =
        repository.disablePhysicalCardNfc()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
