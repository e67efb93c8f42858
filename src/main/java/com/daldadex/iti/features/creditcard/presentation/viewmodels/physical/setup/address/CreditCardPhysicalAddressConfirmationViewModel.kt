/*
 * Runs the address confirmation step of a physical card reissue: it loads the registered address,
 * submits an address update and confirms the reissue reason, each through an Rx use case whose
 * subscription is added to compositeDisposable. Each of the three flows has its own LiveData. Each
 * is set to StateLoading on subscribe and then gets either the result, an empty state for
 * connection errors, or an error state for any other failure. The flows share no state, so they
 * can run in any order. mapAddressError stands apart and turns a backend error body into the
 * address error DTO.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.sdk.android.core.exception.BackendException

import com.google.gson.Gson
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.ReissueConfirmationResponse
import com.daldadex.iti.features.creditcard.data.model.UserRegisteredAddressResponse
import com.daldadex.iti.features.creditcard.data.model.referral.AuthenticateAddressErrorDTO
import com.daldadex.iti.features.creditcard.data.model.referral.AuthenticateAddressErrorResponse
import com.daldadex.iti.features.creditcard.data.requests.ConfirmReissueReasonRequest
import com.daldadex.iti.features.creditcard.domain.mappers.AddressErrorMapper
import com.daldadex.iti.features.creditcard.domain.usecases.GetRegisteredAddressUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateAddressUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.PostUpdateReasonUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.UserRegisteredAddressViewMapper
import com.daldadex.iti.features.creditcard.presentation.model.UserRegisteredAddressViewData

import javax.inject.Inject

class CreditCardPhysicalAddressConfirmationViewModel @Inject constructor(
    private val getRegisteredAddressUseCase: GetRegisteredAddressUseCase,
    private val postUpdateAddressUseCase: PostUpdateAddressUseCase,
    private val postUpdateReasonUseCase: PostUpdateReasonUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Sent as the group of every ConfirmReissueReasonRequest built by confirmReissueReason;
         * callers cannot change it.
         */
        private const val REISSUE_PHYSICAL_CARD_GROUP = "reissuePhysicalCard"
    }

    private val addressState =
        MutableLiveData<StateResponse<UserRegisteredAddressViewData>>()
    val address: LiveData<StateResponse<UserRegisteredAddressViewData>>
        get() = addressState

    private val updateAddressState = MutableLiveData<StateResponse<Any>>()
    val updateAddress: LiveData<StateResponse<Any>>
        get() = updateAddressState

    private val reissueState = MutableLiveData<StateResponse<ReissueConfirmationResponse>>()
    val reissue: MutableLiveData<StateResponse<ReissueConfirmationResponse>>
        get() = reissueState

    /**
     * Loading is set in doOnSubscribe, before the use case can emit, so observers of address see
     * StateLoading ahead of this call's result or error.
     */
    fun loadAddress() {
        compositeDisposable.add(
            getRegisteredAddressUseCase.execute(Unit)
                .doOnSubscribe { showAddressLoading() }
                .subscribe(
                    ::handleAddress
                ) { throwable -> handleAddressError(throwable) }
        )
    }

    private fun showAddressLoading() {
        // Uses setValue, which LiveData allows only on the main thread, so each method that
        // subscribes here must be called from the main thread; results go through the post helpers
        // instead.
        addressState.value = StateLoading()
    }

    private fun handleAddress(response: UserRegisteredAddressResponse) {
        // The response is mapped to view data before posting, so observers never get the raw
        // UserRegisteredAddressResponse.
        addressState.postSuccess(
            UserRegisteredAddressViewMapper.instance.toViewData(response)
        )
    }

    private fun handleAddressError(throwable: Throwable) {
        // Connection failures post the empty state with no throwable, and every other failure
        // posts the throwable; the update and reissue handlers split errors the same way.
        if (throwable.isConnectionError()) {
            addressState.postEmpty()
        } else {
            addressState.postError(throwable)
        }
    }

    /**
     * Touches no state here. A BackendException has its error.json parsed by Gson into
     * AuthenticateAddressErrorResponse. Any other throwable, such as an IOException, is mapped
     * from the empty list it starts with.
     */
    fun mapAddressError(throwable: Throwable): AuthenticateAddressErrorDTO {
        var addressErrorResponse = AuthenticateAddressErrorResponse(arrayListOf())
        if (throwable is BackendException) {
            addressErrorResponse = Gson().fromJson(
                throwable.error.json,
                AuthenticateAddressErrorResponse::class.java
            )
        }
        return AddressErrorMapper.mapAddressErrors(addressErrorResponse)
    }

    /**
     * Same loading-then-result pattern as loadAddress; success carries no data, so Unit is posted
     * as the payload.
     */
    fun submitAddressUpdate() {
        compositeDisposable.add(
            postUpdateAddressUseCase.execute(Unit)
                .doOnSubscribe { showUpdateLoading() }
                .subscribe(
                    { handleUpdateSuccess() },
                    { throwable -> handleUpdateError(throwable) }
                )
        )
    }

    private fun showUpdateLoading() {
        updateAddressState.value = StateLoading()
    }

    private fun handleUpdateSuccess() {
        updateAddressState.postSuccess(Unit)
    }

    private fun handleUpdateError(throwable: Throwable) {
        if (throwable.isConnectionError()) {
            updateAddressState.postEmpty()
        } else {
            updateAddressState.postError(throwable)
        }
    }

    /**
     * password may be null and is passed through as is. Unlike loadAddress, the response is posted
     * to reissue without any mapping.
     */
    fun confirmReissueReason(reason: String, password: String?) {
        compositeDisposable.add(
            postUpdateReasonUseCase
                .execute(
                    ConfirmReissueReasonRequest(
                        reason,
                        password,
                        REISSUE_PHYSICAL_CARD_GROUP
                    )
                )
                .doOnSubscribe { showReissueLoading() }
                .subscribe(
                    { reissueState.postSuccess(it) },
                    { throwable -> handleReissueError(throwable) }
                )
        )
    }

    private fun showReissueLoading() {
        reissueState.value = StateLoading()
    }

    private fun handleReissueError(throwable: Throwable) {
        if (throwable.isConnectionError()) {
            reissueState.postEmpty()
        } else {
            reissueState.postError(throwable)
        }
    }
}
