/*
 * Sends a request to unlock a physical card through an Rx use case and reports its progress as a
 * StateResponse LiveData. The state becomes loading on subscribe, then either success carrying
 * Unit or a server or generic error. The subscription is stored in the inherited disposables.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.unlocking

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postServerError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.domain.usecases.physical.unlocking.UnlockPhysicalCardUseCase
import javax.inject.Inject

class CreditCardPhysicalUnlockingRequestViewModel @Inject constructor(
    private val unlockPhysicalCard: UnlockPhysicalCardUseCase
) : BaseViewModel() {

    private val unlockState = MutableLiveData<StateResponse<Any>>()
    /**
     * The return type is inferred as the MutableLiveData itself, so callers receive a writable
     * state.
     */
    fun getUnlockState() = unlockState

    fun requestUnlock() {
        disposables.add(
            unlockPhysicalCard()
                .doOnSubscribe { unlockState.value = StateLoading() }
                .subscribe({ showSuccess() }, { showError(it) })
        )
    }

    /**
     * The unlock carries no result data, so success is posted with Unit.
     */
    private fun showSuccess() {
        unlockState.postSuccess(Unit)
    }

    private fun showError(throwable: Throwable) {
        // Connectivity failures are not separated out here, so unless isServerError matches one,
        // it ends as a generic error.
        when {
            throwable.isServerError() -> unlockState.postServerError(throwable)
            else -> unlockState.postError(throwable)
        }
    }

}
