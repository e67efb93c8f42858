/*
 * Formalizes a loan proposal after attaching a fraud-check location. formalizeProposal asks the
 * consent's location provider for a position, writes it into the authentication request, then runs
 * the use case and reports loading, success or error through one LiveData. No state is emitted
 * until the location callback fires.
 */
package br.com.daldadex.iti.feature.features.proposals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.usecases.proposals.LoanOriginationFormalizeProposalUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCancellation
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import br.com.daldadex.iti.sdk.itiktxcore.setErrorData

class LoanOriginationFormalizeProposalViewModel(
    private val consent: LoanOriginationConsent,
    private val formalizeProposalUseCase: LoanOriginationFormalizeProposalUseCase
) : BaseViewModel() {

    private val mutableStateLiveData: MutableLiveData<StateResponse<Any>> = MutableLiveData()

    val stateLiveData: LiveData<StateResponse<Any>>
        get() = this.mutableStateLiveData

    fun formalizeProposal(params: LoanOriginationFormalizeProposalParams) {
        requestAuthentication(params)
    }

    private fun requestAuthentication(params: LoanOriginationFormalizeProposalParams) {
        // The consent id goes to the location lookup, and the request is sent only inside this
        // callback.
        consent.getConsentLocation().getLocationForFraud(consent.getConsentId()) { location ->
            params.authenticationRequest.geolocation = LoanOriginationGeoLocationRequest(
                location.latitude,
                location.longitude
            )
            // The same params object, now carrying the geolocation, goes to the use case. Loading
            // is set when the subscription starts, and the disposable joins compositeDisposable.
            formalizeProposalUseCase.execute(params)
                .doOnSubscribe { mutableStateLiveData.value = StateLoading() }
                .subscribe(this::postResult, this::postError)
                .apply(compositeDisposable::add)
        }
    }

    private fun postResult(result: Any) {
        postSuccessData(mutableStateLiveData, result)
    }

    private fun postError(error: Throwable) {
        // Cancellations go through postErrorData, and every other error goes through setErrorData.
        if (error.isCancellation) postErrorData(mutableStateLiveData, error) else setErrorData(mutableStateLiveData, error)
    }
}
