/*
 * Sends a renegotiation intention built from the shared RenegotiationProvider and reports its
 * progress through a LiveData. createRenegotiationIntention reads the provider's fund, proposal
 * and comment, passes the request to the use case, and turns the Either result into success or
 * failure states. publishSummary then writes a summary back into the same provider, combining the
 * response's bank slip with the provider's fund and first wallet. The provider should be filled
 * before the request is sent, because absent values go out as empty strings.
 */
package br.com.daldadex.iti.reinsertion.ui.createrenegotiation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.data.provider.RenegotiationProvider
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.model.request.RenegotiationIntentionRequest
import br.com.daldadex.iti.reinsertion.domain.model.request.SelectedProposal
import br.com.daldadex.iti.reinsertion.domain.model.response.RenegotiationIntentionResponse
import br.com.daldadex.iti.reinsertion.domain.model.vo.RenegotiationSummaryVO
import br.com.daldadex.iti.reinsertion.domain.usecase.CreateRenegotiationUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

class CreateRenegotiationViewModel(
    private val useCase: CreateRenegotiationUseCase,
    private val provider: RenegotiationProvider
) : BaseViewModel() {

    /**
     * Only this class posts states; observers get the read-only view from the getter below.
     */
    private val stateLiveData: MutableLiveData<StateResponse<RenegotiationIntentionResponse>> = MutableLiveData()
    fun getStateLiveData(): LiveData<StateResponse<RenegotiationIntentionResponse>> {
        return stateLiveData
    }

    fun createRenegotiationIntention() {
        viewModelScope.launch {
            // Loading is posted before the use case runs, so observers see it before success or
            // failure.
            stateLiveData.postValue(StateLoading())
            useCase.execute(buildIntentionRequest()).let {
                // Right carries the response and becomes a success state; Left carries the error
                // and becomes a failure state.
                when (it) {
                    is Either.Right -> stateLiveData.postSuccess(it.value)
                    is Either.Left -> stateLiveData.postFailure(it.value)
                }
            }
        }
    }

    // Returns null when the response carries no bank slip.
    fun publishSummary(response: RenegotiationIntentionResponse): Unit? {
        return response.bankSlip?.let {
            // The summary is stored on the shared provider, not emitted here, so later readers of
            // the provider can use it.
            provider.summary =
                RenegotiationSummaryVO(
                    digitalLine = it.digitableLine,
                    dueDate = it.dueDate,
                    installmentValue = it.amount,
                    isInsurance = false,
                    debtOwner = provider.fund?.name.orEmpty(),
                    walletName = provider.wallets?.first()?.name.orEmpty(),
                    debtOrigin = provider.wallets
                        ?.first()
                        ?.debits
                        ?.first()
                        ?.debitId
                        .orEmpty()
                )
            // A non-null Unit tells the caller that a summary was written.
            Unit
        }
    }

    fun canRenegotiate(): Boolean {
        return provider.active
    }

    /**
     * A missing fund yields an empty fundId rather than null.
     */
    private fun buildIntentionRequest() =
        RenegotiationIntentionRequest(
            fundId = provider.fund?.id.orEmpty(),
            selectedProposal = buildSelectedProposal(provider)
        )

    /**
     * The proposal id is converted to a string, and becomes empty when no proposal is set.
     */
    private fun buildSelectedProposal(provider: RenegotiationProvider) = SelectedProposal(
        proposalId = provider.proposal?.id?.toString().orEmpty(),
        paymentDate = provider.comment
    )
}
