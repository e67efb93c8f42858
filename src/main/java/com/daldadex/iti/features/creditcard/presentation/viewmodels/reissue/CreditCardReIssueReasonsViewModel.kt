/*
 * Loads the reasons a card can be reissued for and offers them as radio items, then maps the
 * user's pick back to the reason it came from. The use case's single result goes to
 * onReasonsLoaded, which stores the raw items and publishes mapped items; failures go to
 * onReasonsError. Both reasonsState and getSelectedReasonData read the stored list, so the lookup
 * only finds a match after a load has succeeded.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import com.elrerix.itiradiogroup.ItiRadioItem
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNotFound
import com.daldadex.iti.core.setEmpty
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonItemsResponse
import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.domain.usecases.GetReIssueReasonsUseCase
import javax.inject.Inject

class CreditCardReIssueReasonsViewModel @Inject constructor(
    private val getReasonsUseCase: GetReIssueReasonsUseCase
) : BaseViewModel() {

    /**
     * Filled either by the UI through setSelectedItem or while publishing, for a reason the
     * response marks as selected; stays null until one of these happens.
     */
    var selectedItem: ItiRadioItem? = null
        private set

    private val _reasonsState = MutableLiveData<StateResponse<List<ItiRadioItem>>>()
    val reasonsState: LiveData<StateResponse<List<ItiRadioItem>>>
        get() = _reasonsState
    /**
     * Kept alongside the radio items so the selected id can be traced back to the full reason;
     * empty before the first successful load.
     */
    private var reasons: List<ReissueReasonItemsResponse> = listOf()

    fun loadReasons(reasonFlowOrigin: String) {
        disposables.add(
            getReasonsUseCase.getReasons(reasonFlowOrigin)
                .subscribe(
                    this::onReasonsLoaded,
                    this::onReasonsError
                )
        )
    }

    private fun onReasonsLoaded(response: ReissueReasonResponse) {
        reasons = response.items
        publishReasonItems()
    }

    /**
     * Mapping and preselection happen in one pass, so selectedItem is set before the success state
     * is published.
     */
    private fun publishReasonItems() {
        _reasonsState.setSuccess(
            reasons.map {
                ItiRadioItem(
                    it.hashCode(),
                    it.description
                ).also { item ->
                    if (it.selected) {
                        // If several reasons are flagged selected, each call overwrites the
                        // previous one and the last one in list order wins.
                        setSelectedItem(item)
                    }
                }
            }
        )
    }

    private fun onReasonsError(throwable: Throwable) {
        // A not-found failure is shown as an empty list rather than an error.
        if (throwable.isNotFound()) {
            _reasonsState.setEmpty()
        } else {
            _reasonsState.setError(throwable)
        }
    }

    fun setSelectedItem(item: ItiRadioItem) {
        selectedItem = item
    }

    // Radio items are identified by the hash code of the reason they were built from
    fun getSelectedReasonData() =
        reasons.firstOrNull { it.hashCode() == selectedItem?.id }.toViewData()

    /**
     * A null receiver yields null, so getSelectedReasonData returns null when nothing is selected
     * or no stored reason matches.
     */
    private fun ReissueReasonItemsResponse?.toViewData() =
        this?.run {
            ReissueViewData(
                reason,
                description,
                mustBlock,
                selected
            )
        }
}
