/*
 * Fetches the installment options for a loan simulation and exposes them as view state. After
 * setLoanSimulationData stores the data, a request is built from its amount, latest due date and
 * product, plus the client document and solicitation id from the session. The use-case stream
 * marks loading when it subscribes, then posts either a mapped ViewStateVO or the error to
 * viewState.
 */
package br.com.daldadex.iti.feature.features.simulation.viewmodel

import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationInstallmentSimulationResponse
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentSimulationListRequest
import br.com.daldadex.iti.feature.domain.usecases.simulation.LoanOriginationInstallmentListSimulationUseCase
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

import io.reactivex.disposables.Disposable

class LoanOriginationSimulationSelectInstallmentViewModelImpl(
    private val installmentListUseCase: LoanOriginationInstallmentListSimulationUseCase,
    private val loanSession: LoanOriginationSession
) : BaseViewModel(),
    LoanOriginationSimulationSelectInstallmentViewModel {

    val viewState = MutableLiveData<StateResponse<ViewStateVO>>()

    /**
     * This must be set through setLoanSimulationData before requestInstallments runs; otherwise
     * the lateinit access throws.
     */
    private lateinit var loanSimulationData: LoanOriginationSimulationData

    fun setLoanSimulationData(loanSimulationData: LoanOriginationSimulationData) {
        this.loanSimulationData = loanSimulationData
        requestInstallments()
    }

    /**
     * Calling this again refetches with the stored data, and each call adds a new subscription to
     * compositeDisposable.
     */
    fun requestInstallments() {
        LoanOriginationInstallmentSimulationListRequest(
            ticketValue = loanSimulationData.originationValue,
            dueDate = loanSimulationData.expirationDateMax,
            clientDocumentNumber = loanSession.getClientDocumentNumber(),
            solicitationId = loanSession.getSolicitationId(),
            productIdentification = loanSimulationData.productIdentification
        ).also(::fetchInstallments)
    }

    private fun fetchInstallments(request: LoanOriginationInstallmentSimulationListRequest) {
        installmentListUseCase.execute(request)
            .doOnSubscribe { showLoading(it) }
            .subscribe(::handleSuccess, ::handleError)
            .also { compositeDisposable.add(it) }
    }

    /**
     * This uses setValue, not post, so LiveData requires the subscription to start on the main
     * thread.
     */
    private fun showLoading(it: Disposable) {
        viewState.value = StateLoading()
    }

    private fun handleSuccess(it: LoanOriginationInstallmentSimulationResponse) {
        viewState.postSuccessData(it.toViewState())
    }

    private fun handleError(it: Throwable) {
        viewState.postErrorData(it)
    }

    /**
     * Sets recommend on each option whose quantity equals suggestedInstallmentAmount: with options
     * for 12 and 24 and a suggestion of 24, only the 24 entry is flagged.
     */
    private fun LoanOriginationInstallmentSimulationResponse.toViewState() =
        ViewStateVO(
            minInstallments = numberInstallmentMin,
            maxInstallments = numberInstallmentMax,
            installments = options.map { installment ->
                Installment(
                    qtd = installment.installmentQuantity,
                    value = installment.installmentValue,
                    recommend = installment.installmentQuantity == suggestedInstallmentAmount
                )
            }
        )

    data class ViewStateVO(
        val minInstallments: Int,
        val maxInstallments: Int,
        val installments: List<Installment>
    )

    data class Installment(
        val qtd: Int,
        val value: Double,
        val recommend: Boolean
    )
}
