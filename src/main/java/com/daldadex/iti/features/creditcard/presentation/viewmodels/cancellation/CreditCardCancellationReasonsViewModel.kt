/*
 * Fetches the card-cancellation reasons, maps each one to a radio item and exposes them through a
 * single LiveData state, and separately saves the reason the user picks. Each subscription is
 * added to the inherited disposables container.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.cancellation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.clearLoading
import com.daldadex.iti.core.setErrorState
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.core.extensions.isConnectionError
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.GetCancellationReasons
import com.daldadex.iti.features.creditcard.domain.usecases.cancellation.SaveCancellationReason
import com.elrerix.itiradiogroup.ItiRadioItem
import javax.inject.Inject

class CreditCardCancellationReasonsViewModel @Inject constructor(
    private val getCancellationReasons: GetCancellationReasons,
    private val saveCancellationReason: SaveCancellationReason
) : BaseViewModel() {

    private val _reasons = MutableLiveData<StateResponse<List<ItiRadioItem>>>()
    val reasons: LiveData<StateResponse<List<ItiRadioItem>>> get() = _reasons

    fun loadReasons() {
        // The loading state is set in doOnSubscribe, so it appears before the use case emits.
        // Because it assigns LiveData.value directly, loadReasons must be called on the main
        // thread.
        val disposable = getCancellationReasons.execute()
            .doOnSubscribe { showLoading() }
            .subscribe(
                { list -> publishReasons(list) },
                { e -> handleError(e) }
            )
        disposables.add(disposable)
    }

    private fun showLoading() { _reasons.value = StateLoading() }

    private fun publishReasons(items: List<CancellationReason>) {
        // Order, id and name carry over, so a reason with id 3 and name "Fees" becomes a radio
        // item with id 3 and label "Fees". An empty list becomes an empty success, not an error.
        val radioItems = items.map { ItiRadioItem(it.id, it.name) }
        _reasons.setSuccess(radioItems)
    }

    private fun handleError(e: Throwable) {
        // A connection error only clears the loading state. Any other throwable is published as an
        // error state.
        if (e.isConnectionError()) _reasons.clearLoading()
        else _reasons.setErrorState(e)
    }

    fun saveReason(id: Int, name: String) {
        // Both callbacks are empty, so completion and failure are dropped without touching any
        // LiveData.
        val disposable = saveCancellationReason.save(CancellationReason(id, name))
            .subscribe({ }, { })
        disposables.add(disposable)
    }
}
