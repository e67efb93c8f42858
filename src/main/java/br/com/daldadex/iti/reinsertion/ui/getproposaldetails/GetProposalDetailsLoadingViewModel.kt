/*
 * Fetches proposal details for the loading screen and keeps the result for later steps. The
 * request is built from the fund, proposal and active flag held in the shared
 * RenegotiationProvider. The use case then runs in viewModelScope, and its outcome is posted to a
 * LiveData after an initial loading state. saveDetails writes the agreement conditions back into
 * the same provider.
 */
package br.com.daldadex.iti.reinsertion.ui.getproposaldetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.request.ProposalDetailsRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.ProposalDetailsResponse
import br.com.daldadex.iti.reinsertion.domain.usecase.GetProposalDetailsUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

internal class GetProposalDetailsLoadingViewModel(
    private val useCase: GetProposalDetailsUseCase,
    private val provider: RenegotiationProvider
) : BaseViewModel() {

    /**
     * Only this class can post; observers get the read-only state view.
     */
    private val stateLiveData = MutableLiveData<StateResponse<ProposalDetailsResponse>>()
    val state: LiveData<StateResponse<ProposalDetailsResponse>> = stateLiveData

    fun loadProposalDetails() {
        viewModelScope.launch {
            // postValue is used because this runs inside a coroutine, and loading is posted before
            // the request is built.
            stateLiveData.postValue(StateLoading())
            val request = createRequest(isRenegotiation())
            useCase.execute(request).apply {
                // Right holds the response. Left holds an error that is cast to Failure before
                // posting.
                if (this is Either.Right) stateLiveData.postSuccess(value)
                else if (this is Either.Left) stateLiveData.postFailure((value as Failure))
            }
        }
    }

    fun saveDetails(proposalDetailsResponse: ProposalDetailsResponse) {
        provider.agreementConditions = proposalDetailsResponse.agreementConditions
    }

    private fun createRequest(renegotiation: Boolean?): ProposalDetailsRequest {
        // With no fund, both the fund id and the wallet list are empty. A null proposal gives the
        // text "null" as its id, because toString works on a nullable receiver.
        val fundId = provider.fund?.id.orEmpty()
        val proposalId = provider.proposal?.id.toString()
        val walletIds = provider.fund?.wallets?.map { it.id } ?: emptyList()
        // A null flag counts as no promise, so the request always gets a non-null boolean.
        val hasPromise = renegotiation ?: false
        return ProposalDetailsRequest(fundId, proposalId, walletIds, hasPromise)
    }

    private fun isRenegotiation() = provider.active
}
