/*
 * Backs the bank slip step of an installment agreement with three independent actions.
 * requestInstallments reads the stored agreement selection, maps it to an
 * InstallmentsQuantityRequest and publishes that request's text in expirationText. fetchExpiration
 * asks for the slip expiration of one total-due id and moves expirationState through loading, then
 * success or an error state. selectDate writes the chosen up-front payment date back into the
 * stored agreement selection.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isHttpError
import com.daldadex.iti.core.extensions.isNoConnection
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postHttpError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentBankExpirationResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.domain.mappers.InstallmentsQuantitySelectedMapper
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetBankSlipExpirationUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SetAgreementAmountAndDateSelectedUseCase
import javax.inject.Inject

class CreditCardInstallmentBankSlipExpirationViewModel @Inject constructor(
    private val getBankSplitExpirationUseCase: GetBankSlipExpirationUseCase,
    private val getAgreementAmountAndDateSelectedUseCase: GetAgreementAmountAndDateSelectedUseCase,
    private val setAgreementAmountAndDateSelectedUseCase: SetAgreementAmountAndDateSelectedUseCase,

) :
    BaseViewModel() {

    /**
     * Only this class writes the expiration state; screens observe it through
     * expirationStateLiveData, which exposes it read-only.
     */
    private val expirationState =
        MutableLiveData<StateResponse<CreditCardInstallmentBankExpirationResponse>>()
    val expirationStateLiveData: LiveData<StateResponse<CreditCardInstallmentBankExpirationResponse>>
        get() = expirationState

    private val expirationText = MutableLiveData<String>()
    fun getExpirationText():LiveData<String> {
        return expirationText
    }

    private val selectedAgreement = MutableLiveData<AgreementAmountAndDateSelectedDTO>()

    /**
     * If reading or mapping the selection fails, the empty handler leaves expirationText
     * unchanged.
     */
    fun requestInstallments() {
        compositeDisposable.add(getAgreementAmountAndDateSelectedUseCase.execute()
            .map(::toQuantityRequest)
            .subscribe({ request -> postExpirationText(request) }, {}))
    }

    private fun toQuantityRequest(it: AgreementAmountAndDateSelectedDTO) =
        InstallmentsQuantitySelectedMapper.toRequest(it)

    /**
     * postValue lets this run on whatever thread the chain emits on; observers still get the value
     * on the main thread.
     */
    private fun postExpirationText(request: InstallmentsQuantityRequest) {
        expirationText.postValue(request.text)
    }

    /**
     * The id is wrapped in Params. Loading is set with value at subscription time, so this must be
     * called on the main thread.
     */
    fun fetchExpiration(totalDueId: String) {
        compositeDisposable.add(getBankSplitExpirationUseCase.execute(GetBankSlipExpirationUseCase.Params(totalDueId))
            .doOnSubscribe { expirationState.value = StateLoading() }
            .subscribe({ postExpiration(it) }, { postError(it) }))
    }

    private fun postExpiration(response: CreditCardInstallmentBankExpirationResponse) {
        expirationState.postSuccess(response)
    }

    /**
     * No-connection is tested before the HTTP check and gives the empty state; HTTP errors keep
     * their own state and other errors become failures.
     */
    private fun postError(e: Throwable) =
        when {
            e.isNoConnection() -> expirationState.postEmpty()
            e.isHttpError() -> expirationState.postHttpError(e)
            else -> expirationState.postFailure(e)
        }

    /**
     * Copying the stored DTO means only upFrontPaymentDate changes. The nested save is tracked in
     * compositeDisposable like the outer chain. A failed read or save is ignored.
     */
    fun selectDate(date: String) {
        compositeDisposable.add(getAgreementAmountAndDateSelectedUseCase.execute()
            .subscribe( { dto ->
                val updatedDto = dto.copy(upFrontPaymentDate = date)
                compositeDisposable.add(setAgreementAmountAndDateSelectedUseCase.execute(updatedDto).subscribe({}, {}))
            }, {}))
    }
}
