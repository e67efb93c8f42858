/*
 * Fetches renegotiation proposals and exposes the outcome as a loading, success or failure state
 * through LiveData. The request combines the optional simulation input with wallet ids and a fund
 * code from the shared provider, and the use case's Either result is mapped to a state. A response
 * can also be turned into simulation data for the next screen. The last data built is remembered
 * so that a later response keeps the same proposal selected. The debt's promise flag is written
 * back to the provider.
 */
package br.com.daldadex.iti.reinsertion.ui.getproposals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.request.GetProposalsRequest
import br.com.daldadex.iti.reinsertion.domain.model.response.GetProposalsResponse
import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.UpdatedSimulationDataVO
import br.com.daldadex.iti.reinsertion.domain.usecase.GetProposalsUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch
import java.math.BigDecimal

internal class GetProposalsLoadingViewModel(
    private val useCase: GetProposalsUseCase,
    private val provider: RenegotiationProvider
) : BaseViewModel() {

    /**
     * Written only inside this class; callers get the read-only state.
     */
    private val stateLiveData: MutableLiveData<StateResponse<GetProposalsResponse>> = MutableLiveData()
    val state: LiveData<StateResponse<GetProposalsResponse>> = stateLiveData

    /**
     * Set only by buildSimulationData. It is null until the first build, which makes
     * selectProposal take the first proposal.
     */
    private var simulationData: UpdatedSimulationDataVO? = null

    fun loadProposals(vo: UpdatedSimulationDataVO?) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here,
        // and the loading state is set before the use case runs.
        viewModelScope.launch {
            setLoadingState()

            // A null vo still yields a request, with its three promise fields null.
            when (val response = useCase.execute(request = vo.buildRequest())) {
                is Either.Right -> setSuccessState(response.value)
                is Either.Left -> setFailureState(response.value)
            }
        }
    }

    fun persistProposals(proposalsResponse: GetProposalsResponse) {
        // Overwrites the provider's shared flag on every call.
        provider.active = proposalsResponse.debtHasPromise
    }

    fun buildSimulationData(response: GetProposalsResponse): UpdatedSimulationDataVO {
        val amount = response.getAmount()
        val dueDate = response.getDueDate()
        val proposal = response.selectProposal()
        val nextDueDate = response.getNextDueDate()

        // Stored before returning, so the next call can match the selected proposal by id.
        return UpdatedSimulationDataVO(
            amount,
            dueDate,
            proposal,
            nextDueDate
        ).also { simulationData = it }
    }

    /**
     * A missing promise value falls back to defaultDecimal().
     */
    private fun GetProposalsResponse.getAmount(): BigDecimal = this.promiseValue ?: defaultDecimal()

    /**
     * Prefers the single promise date, then the first listed date, then an empty string. An empty
     * dates list makes first() throw.
     */
    private fun GetProposalsResponse.getDueDate(): String = this.paymentDatePromise
        ?: this.paymentDatesPromise?.first()?.date ?: ""

    // Keeps the previously selected proposal when it is still offered, otherwise falls back to the last one
    private fun GetProposalsResponse.selectProposal(): Proposal {
        // Example: with previous id 7 and proposals with ids 3, 7 and 9, the result is 7. If 7 is
        // gone, the last proposal, 9, is taken. With no previous data, the result is 3. An empty
        // proposals list makes first() or last() throw.
        return simulationData?.let {
            this.proposals.firstOrNull { psp -> psp.id == it.proposal?.id }
                ?: this.proposals.last()
        } ?: this.proposals.first()
    }

    /**
     * Same fallback order as the due date, applied to the other installments.
     */
    private fun GetProposalsResponse.getNextDueDate() = this.paymentDateOtherInstallments
        ?: this.paymentDatesOtherInstallments?.first()?.date ?: ""

    private fun UpdatedSimulationDataVO?.buildRequest(): GetProposalsRequest {
        return GetProposalsRequest(
            walletIds = getWalletIds(),
            fundId = getFundCode(),
            promiseValue = this?.promiseValue,
            paymentDatePromise = this?.paymentDatePromise,
            paymentDateOtherInstallments = this?.paymentDateOtherInstallments
        )
    }

    /**
     * Empty string when the provider has no fund.
     */
    private fun getFundCode() = provider.fund?.code ?: ""

    private fun getWalletIds(): List<String> {
        // Empty list when the provider has no wallets; otherwise the wallets' ids in their order.
        return provider.wallets?.map { it.id } ?: emptyList()
    }

    private fun setLoadingState() {
        stateLiveData.value = StateLoading()
    }

    private fun setSuccessState(response: GetProposalsResponse) {
        stateLiveData.postSuccess(response)
    }

    private fun setFailureState(failure: Failure) {
        stateLiveData.postFailure(failure)
    }

}
