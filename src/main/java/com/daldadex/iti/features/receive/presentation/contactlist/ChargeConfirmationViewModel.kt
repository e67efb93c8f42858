/*
 * Sends a charge request for a list of contacts, with the message, the total value and the session
 * user's bank details. It publishes loading, then success or error, on one LiveData. requestCharge
 * sets the loading state first and then subscribes to the use case, whose callbacks post the
 * result into responseData. mapBackendErrors turns a failed request into per-contact error
 * objects.
 */
package com.daldadex.iti.features.receive.presentation.contactlist

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.google.gson.Gson
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.data.models.BankAccountDTO
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.receive.data.model.response.contacts.UsersErrorResponse
import com.daldadex.iti.features.receive.domain.mapper.toSynchronizedContactErrorBOList
import com.daldadex.iti.features.receive.domain.model.BankInfoBO
import com.daldadex.iti.features.receive.domain.model.contacts.ChargePaymentBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactBO
import com.daldadex.iti.features.receive.domain.model.contacts.SynchronizedContactErrorBO
import com.daldadex.iti.features.receive.domain.usecase.RequestChargePaymentUseCase

class ChargeConfirmationViewModel (
    private val chargeRequestUseCase: RequestChargePaymentUseCase
): BaseViewModel() {

    /**
     * Public and mutable. It is typed Any because the use case response is passed through
     * unchanged.
     */
    val responseData = MutableLiveData<StateResponse<Any>>()

    fun requestCharge(contactListToCharge: List<SynchronizedContactBO>, chargeMessage: String?, totalValue: Double){
        // A session user without a bank account still sends a request, built from a
        // default-constructed BankAccountDTO.
        val holderInfoVo = SessionUtil.user.bankAccount ?: BankAccountDTO()

        // Assigned with value, not posted, so loading shows before the subscription can deliver.
        // This must run on the main thread.
        responseData.value = StateLoading()
        // The subscription is kept in BaseViewModel's disposables. toMutableList gives the BO its
        // own copy of the contact list.
        disposables.add(
            chargeRequestUseCase.execute(
                ChargePaymentBO(chargeMessage,
                    BankInfoBO(holderInfoVo.bankNumber,
                                holderInfoVo.agency,
                                holderInfoVo.accountNumber,
                                holderInfoVo.accountDigit),
                    contactListToCharge.toMutableList(),
                    totalValue)
            ).subscribe(::onChargeSuccess, ::onChargeError)
        )
    }

    private fun onChargeSuccess(chargeResponse: Any){
        postSuccess(responseData, chargeResponse)
    }

    private fun onChargeError(throwable: Throwable){
        postError(responseData, throwable)
    }

    /**
     * A BackendException has its error JSON parsed by Gson into UsersErrorResponse. Any other
     * throwable yields an empty list, so callers see no per-contact errors for it.
     */
    fun mapBackendErrors(throwable: Throwable): List<SynchronizedContactErrorBO> {
        val errorResponse = if (throwable is BackendException){
            Gson().fromJson(throwable.error.json, UsersErrorResponse::class.java)
        } else {
            UsersErrorResponse(ArrayList())
        }

        return errorResponse.userErrors.toSynchronizedContactErrorBOList()
    }
}
