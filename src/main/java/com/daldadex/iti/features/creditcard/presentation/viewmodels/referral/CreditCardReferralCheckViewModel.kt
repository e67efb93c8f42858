/*
 * Runs two independent referral requests for the credit card and exposes each one as its own
 * StateResponse LiveData. loadPendingReferral fetches a pending confirmation and checkReferral
 * checks the referral status. Both pass their response through the same mapper, which has a map
 * overload for each response type, before posting success. Only the check flow sets a loading
 * state on subscribe and splits its errors into no-connection, server and generic cases. Pending
 * errors always go to postError. Both subscriptions are kept in the inherited disposables.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.referral

import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNoConnection
import com.daldadex.iti.core.extensions.isServerError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postServerError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.model.referral.ReferralCheckResponse
import com.daldadex.iti.features.creditcard.domain.usecases.referral.CheckReferral
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralConfirmation
import com.daldadex.iti.features.creditcard.presentation.mappers.referral.ReferralConfirmationMapper
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralViewData
import com.daldadex.iti.features.creditcard.presentation.model.referral.ReferralCheckViewData
import javax.inject.Inject

class CreditCardReferralCheckViewModel @Inject constructor(
    private val mapper: ReferralConfirmationMapper,
    private val checkReferral: CheckReferral,
    private val getPendingReferralConfirmation: GetPendingReferralConfirmation
) : BaseViewModel() {
    private val pendingReferralState = MutableLiveData<StateResponse<PendingReferralViewData>>()
    /**
     * This returns the mutable LiveData itself, and so does the check-state getter below.
     */
    fun getPendingReferralState() = pendingReferralState

    private val referralCheckState = MutableLiveData<StateResponse<ReferralCheckViewData>>()
    fun getReferralCheckState() = referralCheckState

    fun loadPendingReferral() {
        // There is no doOnSubscribe here, so this state holds no loading value before the first
        // success or error arrives.
        val disposable = getPendingReferralConfirmation.getPendingReferralConfirmation()
            .subscribe(
                { showPendingReferral(it) },
                { showPendingError(it) }
            )

        disposables.add(disposable)
    }

    private fun showPendingReferral(response: PendingReferralResponse) {
        // The map overload is chosen by argument type: it takes a PendingReferralResponse and
        // returns PendingReferralViewData, which matches this state's type parameter.
        pendingReferralState.postSuccess(mapper.map(response))
    }

    private fun showPendingError(throwable: Throwable) {
        pendingReferralState.postError(throwable)
    }

    fun checkReferral() {
        // Written without parentheses, checkReferral refers to the injected use-case property, not
        // this function, so the line is not a recursive call.
        val disposable = checkReferral.checkReferralStatus()
            .doOnSubscribe { referralCheckState.value = StateLoading() }
            .subscribe(
                { showReferralCheck(it) },
                { showReferralCheckError(it) }
            )

        disposables.add(disposable)
    }

    private fun showReferralCheck(response: ReferralCheckResponse) {
        referralCheckState.postSuccess(mapper.map(response))
    }

    private fun showReferralCheckError(throwable: Throwable) {
        when {
            // The no-connection test comes before the server-error test, so a connectivity failure
            // posts an empty state and not an error.
            throwable.isNoConnection() -> referralCheckState.postEmpty()
            throwable.isServerError() -> referralCheckState.postServerError(throwable)
            else -> referralCheckState.postError(throwable)
        }
    }
}
