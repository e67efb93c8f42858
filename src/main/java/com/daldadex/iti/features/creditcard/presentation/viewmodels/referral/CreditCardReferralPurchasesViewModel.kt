/*
 * Serves a referral-purchases screen through three LiveData streams of StateResponse: the
 * customer's first name, loaded at construction; pending referral purchases, loaded on demand; and
 * the outcome of confirming purchases. Each Rx call is kept in the compositeDisposable from
 * BaseViewModel, posts a loading state when subscribed and then posts success or error. Pending
 * items are mapped to view data for the screen, and confirmation maps them back to entities. The
 * pending and confirm failures go through postErrorState, which can turn an error into an empty
 * state.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isFailureState
import com.daldadex.iti.core.postEmpty
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralItemsResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetCustomerFirstName
import com.daldadex.iti.features.creditcard.domain.usecases.referral.ConfirmPendingReferralPurchases
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralPurchases
import com.daldadex.iti.features.creditcard.presentation.mappers.PendingReferralPurchasesMapper
import com.daldadex.iti.features.creditcard.presentation.model.referral.PendingReferralPurchaseItemViewData
import javax.inject.Inject

class CreditCardReferralPurchasesViewModel @Inject constructor(
    getCustomerFirstName: GetCustomerFirstName,
    private val getPendingReferralPurchasesUseCase: GetPendingReferralPurchases,
    private val confirmPendingReferralPurchasesUseCase: ConfirmPendingReferralPurchases

) : BaseViewModel() {

    /**
     * Has no initializer because init assigns it, and a val must be set before init ends.
     */
    val customerNameStateLiveData: LiveData<StateResponse<String>>

    /*
        Carrega nome de cliente
     */
    init {
        // Starts at construction, so observers get name states without the screen calling
        // anything.
        val mutableCustomerNameState = MutableLiveData<StateResponse<String>>()
        customerNameStateLiveData = mutableCustomerNameState
        compositeDisposable.add(
            getCustomerFirstName.execute()
                .doOnSubscribe { mutableCustomerNameState.postValue(StateLoading()) }
                .subscribe(
                    { postSuccess(mutableCustomerNameState, it) },
                    { postError(mutableCustomerNameState, it) }
                )
        )
    }

    /* Carrega compras pendentes. */

    private val pendingPurchasesState = MutableLiveData<StateResponse<List<PendingReferralPurchaseItemViewData>>>()
    val pendingPurchasesLiveData: LiveData<StateResponse<List<PendingReferralPurchaseItemViewData>>>
        get() = pendingPurchasesState

    /**
     * Each call subscribes again and posts Loading again before its own result.
     */
    fun loadPendingPurchases() {
        compositeDisposable.add(
            getPendingReferralPurchasesUseCase.getPendingReferralPurchases()
                .doOnSubscribe { postLoadingState(pendingPurchasesState) }
                .subscribe(
                    { onPendingPurchasesLoaded(it) },
                    { onPendingPurchasesFailed(it) }
                )
        )
    }

    /**
     * The whole response is converted to view data before success is posted.
     */
    private fun onPendingPurchasesLoaded(response: PendingReferralItemsResponse) =
        postSuccess(pendingPurchasesState, PendingReferralPurchasesMapper.toViewData(response))

    private fun onPendingPurchasesFailed(it: Throwable) =
        postErrorState(pendingPurchasesState, it)

    /* Confirma compras. */

    private val confirmState = MutableLiveData<StateResponse<Unit>>()
    val confirmLiveData: LiveData<StateResponse<Unit>>
        get() = confirmState

    fun confirmPendingPurchases(list: List<PendingReferralPurchaseItemViewData>) {
        // Runs synchronously before subscribing, so an exception here is thrown to the caller and
        // is not posted to confirmLiveData.
        val entities = PendingReferralPurchasesMapper.toEntities(list)
        compositeDisposable.add(
            confirmPendingReferralPurchasesUseCase.confirmPurchases(entities)
                .doOnSubscribe { postLoadingState(confirmState) }
                .subscribe(
                    { postConfirmSuccess() },
                    { onConfirmFailed(it) }
                )
        )
    }

    /**
     * Confirmation has no payload, so success carries Unit and observers only read the state type.
     */
    private fun postConfirmSuccess() = postSuccess(confirmState, Unit)
    private fun onConfirmFailed(e: Throwable) = postErrorState(confirmState, e)

    /**
     * Uses postValue, so callers need not be on the main thread.
     */
    private fun <T: Any> postLoadingState(data: MutableLiveData<StateResponse<T>>) {

        data.postValue(StateLoading())
    }

    private fun <T: Any> postErrorState(data: MutableLiveData<StateResponse<T>>, e: Throwable) {

        // A matching failure posts Empty rather than Error; the customer name stream calls
        // postError directly, so it never gets Empty.
        if (e.isFailureState()) {
            postEmpty(data)

        } else {
            postError(data, e)
        }
    }
}
