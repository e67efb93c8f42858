/*
 * Drives two separate flows for one virtual card: loading its data and deleting it. Each flow runs
 * a use case, posts StateLoading when subscribed, then posts either a success or a classified
 * error into its own MutableLiveData. The view reads that MutableLiveData only through a read-only
 * LiveData getter. Subscriptions are collected in the inherited disposables. A toggle lookup also
 * picks the temporary card duration text.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postNetworkError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.postTimeoutError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.extensions.isTimeOutError
import com.daldadex.iti.features.creditcard.data.model.VirtualCardResponse
import com.daldadex.iti.features.creditcard.data.requests.CreditCardVirtualType
import com.daldadex.iti.features.creditcard.domain.usecases.DeleteVirtualCardUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetVirtualCardUseCase
import com.daldadex.iti.features.creditcard.presentation.mappers.VirtualCardViewDataMapper
import com.daldadex.iti.features.creditcard.presentation.model.VirtualCardViewData
import javax.inject.Inject

class CreditCardVirtualCardViewModel @Inject constructor(
    private val getVirtualCardUseCase: GetVirtualCardUseCase,
    private val deleteVirtualCardUseCase: DeleteVirtualCardUseCase
) : BaseViewModel() {

    /**
     * Typed as Any because the delete result is passed on without being mapped.
     */
    private val deleteResult: MutableLiveData<StateResponse<Any>> = MutableLiveData()

    private val virtualCardResult: MutableLiveData<StateResponse<VirtualCardViewData>> =
        MutableLiveData()

    fun getDeleteResult(): LiveData<StateResponse<Any>> = deleteResult

    fun getVirtualCardResult(): LiveData<StateResponse<VirtualCardViewData>> = virtualCardResult

    fun deleteVirtualCard(cardId: String) {
        val disposable = deleteVirtualCardUseCase(cardId)
            .doOnSubscribe { postDeleteLoading() }
            .subscribe(
                { postDeleteSuccess(it) },
                { it.handleDeleteError() }
            )
        disposables.add(disposable)
    }

    private fun postDeleteLoading() {
        deleteResult.postValue(StateLoading())
    }

    private fun postDeleteSuccess(data: Any) {
        deleteResult.postValue(StateSuccess(data))
    }

    /**
     * Timeout is tested before network here, the reverse of handleVirtualCardError, so a throwable
     * matching both ends as a timeout state on delete.
     */
    private fun Throwable.handleDeleteError() {
        when {
            isTimeOutError() -> deleteResult.postTimeoutError(this)
            isNetworkError() -> deleteResult.postNetworkError()
            else -> deleteResult.postError(this)
        }
    }

    /**
     * The guard reads the current value, and a value set with postValue only appears there once
     * the main thread applies it.
     */
    fun loadVirtualCard(cardType: CreditCardVirtualType, isForList: Boolean) {
        // Skip while a request is already in progress
        if (virtualCardResult.value !is StateLoading) {
            val disposable = getVirtualCardUseCase(GetVirtualCardUseCase.Params(cardType, isForList))
                .doOnSubscribe { postVirtualCardLoading() }
                .subscribe(
                    { postVirtualCardSuccess(it) },
                    { it.handleVirtualCardError() }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Returns "24" only when the toggle exists and is Enabled; a missing toggle (null) or any
     * other state gives "48".
     */
    fun getTemporaryCardDuration(): String {
        val duration = CreditCardFeature.instance.toggleProvider
            .getToggle("TEMPORARY_CARD_24_HOUR_DURATION")
        return if (duration?.state is ToggleState.Enabled) {
            "24"
        } else {
            "48"
        }
    }

    /**
     * Public, unlike postDeleteLoading; while the current value is StateLoading, loadVirtualCard
     * starts no request.
     */
    fun postVirtualCardLoading() {
        virtualCardResult.postValue(StateLoading())
    }

    /**
     * Both halves of the pair go to the mapper: the response and its accompanying Boolean.
     */
    private fun postVirtualCardSuccess(response: Pair<VirtualCardResponse, Boolean>) {
        virtualCardResult.postSuccess(
            VirtualCardViewDataMapper.map(
                response.first,
                response.second
            )
        )
    }

    /**
     * Network is tested first, so a throwable matching both checks ends as a network error.
     */
    private fun Throwable.handleVirtualCardError() {
        when {
            isNetworkError() -> virtualCardResult.postNetworkError()
            isTimeOutError() -> virtualCardResult.postTimeoutError(this)
            else -> virtualCardResult.postError(this)
        }
    }

    companion object
}
