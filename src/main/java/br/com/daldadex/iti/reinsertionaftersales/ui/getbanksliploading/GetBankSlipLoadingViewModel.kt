/*
 * Requests a bank slip for an agreement and exposes the outcome through LiveData. requestBankSlip
 * builds a request from the given installment VO and from installments read off the provider's
 * navigation host. It then runs the use case in viewModelScope and posts loading, followed by
 * success or failure, on stateData. On success it first writes a slip VO and the debt owner text
 * onto the shared provider. publishBankSlip separately pushes a response onto bankSlipData.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.getbanksliploading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.StateLoading
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.BankSlipInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.GetBankSlipRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.GetBankSlipResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementAfterSalesBankSlipVO
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementCurrentInstallmentVO
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetBankSlipUseCase
import br.com.daldadex.iti.reinsertionaftersales.extensions.isEligibleStatus
import br.com.daldadex.iti.reinsertionaftersales.extensions.isSelectedStatus
import br.com.daldadex.iti.reinsertionaftersales.extensions.postFailure
import br.com.daldadex.iti.reinsertionaftersales.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

internal class GetBankSlipLoadingViewModel(
    private val bankSlipUseCase: GetBankSlipUseCase,
    private val provider: ReinsertionAfterSalesProvider
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<StateResponse<GetBankSlipResponse>>()
    val stateData: LiveData<StateResponse<GetBankSlipResponse>>
        get() = stateLiveData

    private val bankSlipLiveData = MutableLiveData<GetBankSlipResponse>()
    val bankSlipData: LiveData<GetBankSlipResponse>
        get() = bankSlipLiveData


    /**
     * Both lists are computed once at construction, so later changes to the provider's agreement
     * details are not picked up. A missing host, details or items chain gives empty lists.
     */
    private val eligibleInstallments = loadInstallments().filter { it.status.isEligibleStatus() }
    private val selectedInstallments = loadInstallments().filter { it.status.isSelectedStatus() }

    private fun loadInstallments(): List<AgreementInstallment> {
        return provider.navigationHost?.agreementDetailsResponse?.installments?.items ?: emptyList()
    }

    private fun loadCurrentInstallment(): AgreementCurrentInstallmentVO? {
        return provider.currentInstallment
    }

    fun requestBankSlip(agreementInstallmentVO: AgreementCurrentInstallmentVO?) {
        val request = buildBankSlipRequest(agreementInstallmentVO)
        viewModelScope.launch {
            // Loading is posted inside the coroutine before the use case call, so observers see it
            // ahead of the result.
            stateLiveData.postValue(StateLoading())
            when (val result = bankSlipUseCase(request)) {
                is Either.Right -> handleBankSlipSuccess(result.value)
                is Either.Left -> stateLiveData.postFailure(result.value)
            }
        }
    }

    /**
     * Only posts to bankSlipData and leaves stateData and the provider untouched; nothing in this
     * class calls it.
     */
    fun publishBankSlip(bankSlipResponse: GetBankSlipResponse) {
        viewModelScope.launch {
            bankSlipLiveData.postValue(bankSlipResponse)
        }
    }

    private fun handleBankSlipSuccess(bankSlipResponse: GetBankSlipResponse) {
        // The provider is updated before the success state is posted, so observers reacting to
        // success already find provider.bankSlip and provider.text set.
        saveBankSlip(bankSlipResponse)
        stateLiveData.postSuccess(bankSlipResponse)
    }

    private fun buildBankSlipRequest(agreementInstallmentVO: AgreementCurrentInstallmentVO?): GetBankSlipRequest {
        // A null VO, or null fields in it, become empty strings instead of failing the request
        // build.
        val agreementId = agreementInstallmentVO?.agreementId.orEmpty()
        val contractNumber = agreementInstallmentVO?.debtOwner.orEmpty()
        val installments = buildInstallments()

        return GetBankSlipRequest(agreementId, contractNumber, installments)
    }

    /**
     * Eligible installments come first in provider order, then at most one selected installment is
     * appended. For example, eligible [1, 2] with selected [5, 6] gives [1, 2, 5]; no eligible
     * with selected [5] gives [5]; neither gives an empty list.
     */
    private fun buildInstallments(): ArrayList<BankSlipInstallment> {
        val installments = mutableListOf<AgreementInstallment>()

        if (eligibleInstallments.isNotEmpty()) {
            installments.addAll(eligibleInstallments)
            addSelectedInstallment(installments)
        } else {
            addSelectedInstallment(installments)
        }

        return installments.toBankSlipInstallments()
    }

    private fun addSelectedInstallment(installmentsList: MutableList<AgreementInstallment>) {
        if (selectedInstallments.isNotEmpty()) {
            // Only the first selected installment is sent, even when several match.
            installmentsList.add(selectedInstallments.first())
        }
    }

    private fun List<AgreementInstallment>.toBankSlipInstallments() =
        ArrayList(map { agreementInstallment ->
            BankSlipInstallment(agreementInstallment.number, agreementInstallment.dueDate)
        })

    private fun saveBankSlip(response: GetBankSlipResponse) {
        provider.bankSlip = buildAfterSalesBankSlip(response)
        // This is null when the provider has no current installment.
        provider.text = provider.currentInstallment?.debtOwner
    }

    private fun buildAfterSalesBankSlip(response: GetBankSlipResponse) : AgreementAfterSalesBankSlipVO {
        val owner = loadCurrentInstallment()?.debtOwner.orEmpty()
        // When the response carries no bankSlip, the VO gets value 0.0 and empty strings for line
        // and due date. Owner and wallet come from the provider's current installment, not from
        // the response.
        val bankSlipValue = response.bankSlip?.value ?: 0.toDouble()
        val bankSlipDigitableLine =  response.bankSlip?.digitalLine.orEmpty()
        val bankSlipDueDate = response.bankSlip?.dueDate.orEmpty()
        val paymentMethod =  loadCurrentInstallment()?.walletName.orEmpty()

        return AgreementAfterSalesBankSlipVO(
            debtOwner = owner,
            installmentValue = bankSlipValue,
            digitalLine = bankSlipDigitableLine,
            dueDate = bankSlipDueDate,
            walletName = paymentMethod,
            isPdf = false)
    }
}
