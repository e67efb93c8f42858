/*
 * Drives a collateral details screen: a fetch collects the use case's flow into a single state
 * flow that moves from loading to error or success, while a separate holder keeps whatever details
 * the caller sets. The adapter rows are built from those set details, not from the fetched state,
 * so callers must call setDetails first to get the cash-out row. Retry behaviour comes from
 * RetryDelegateImpl by delegation.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.details.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.data.db.CollateralIntroductionDataSource
import br.com.daldadex.iti.collateral.data.source.remote.toError
import br.com.daldadex.iti.collateral.domain.usecase.details.CollateralDetailsUseCase
import br.com.daldadex.iti.collateral.domain.vo.CollateralDetailsVO
import br.com.daldadex.iti.collateral.presentation.collateral.details.adapter.CollateralDetailsAdapterModel
import br.com.daldadex.iti.collateral.presentation.collateral.details.adapter.CollateralDetailsAdapterType
import br.com.daldadex.iti.collateral.retry.RetryDelegate
import br.com.daldadex.iti.collateral.retry.RetryDelegateImpl
import br.com.daldadex.iti.collateral.utils.CollateralState
import br.com.daldadex.iti.collateral.utils.StateError
import br.com.daldadex.iti.collateral.utils.StateLoading
import br.com.daldadex.iti.collateral.utils.StateSuccess

import com.daldadex.ids.components.model.Icon

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CollateralDetailsViewModel(
    private val dataSource: CollateralIntroductionDataSource,
    private val collateralDetailsUseCase: CollateralDetailsUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    var introShown = false

    /**
     * Nothing here copies fetched values into this holder, so getDetails returns null until
     * setDetails is called.
     */
    private var detailsLiveData: MutableLiveData<CollateralDetailsVO>? = MutableLiveData<CollateralDetailsVO>()

    /**
     * Starts as StateLoading, so collectors see loading before any fetch has run.
     */
    private val stateFlow: MutableStateFlow<CollateralState<CollateralDetailsVO>> = MutableStateFlow(StateLoading())
    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    val state: StateFlow<CollateralState<CollateralDetailsVO>>
        get() = stateFlow

    /**
     * Reads the first-run flag from the data source under a fixed key.
     */
    fun isFirstRun() = dataSource.isPending("IS_FIRST_RUN_CARD_INTRODUCTION_COLLATERAL")

    /**
     * When the set details have mobileButtonCashoutVisible true, this gives two rows, HOW_IT_WORKS
     * then CASH_OUT. When the flag is false, or no details are set, it gives only HOW_IT_WORKS.
     */
    fun getAdapterData() = if (getDetails()?.mobileButtonCashoutVisible == true)
        listOf(
            CollateralDetailsAdapterModel(
                CollateralDetailsAdapterType.HOW_IT_WORKS,
                Icon(CollateralDetailsAdapterType.HOW_IT_WORKS.getTypeName()) {
                    it.setIcon(R.string.itimalia_icon_info)
                }
            ),
            CollateralDetailsAdapterModel(
                CollateralDetailsAdapterType.CASH_OUT,
                Icon(CollateralDetailsAdapterType.CASH_OUT.getTypeName()) {
                    it.setIcon(R.string.itimalia_icon_pay_now)
                }
            )
        ) else
        listOf(
            CollateralDetailsAdapterModel(
                CollateralDetailsAdapterType.HOW_IT_WORKS,
                Icon(CollateralDetailsAdapterType.HOW_IT_WORKS.getTypeName()) {
                    it.setIcon(R.string.itimalia_icon_info)
                }
            )
        )

    fun getDetails(): CollateralDetailsVO? = detailsLiveData?.value

    fun setDetails(details: CollateralDetailsVO?) {
        detailsLiveData?.value = details
    }

    /**
     * onStart sets loading on every call, so a repeated fetch shows loading again. catch maps any
     * upstream exception through toError into StateError. Each emitted value replaces the state
     * with StateSuccess, so the last emission wins. The launched Job is returned.
     */
    fun fetchCollateralDetails() = viewModelScope.launch {
        collateralDetailsUseCase.fetchDetails()
            .onStart { stateFlow.value = StateLoading() }
            .catch { e -> stateFlow.value = StateError(e.toError()) }
            .collect { values -> stateFlow.value = StateSuccess(values) }
    }

}
