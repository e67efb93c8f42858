/*
 * Drives the state of the terms-and-conditions credit request. getRequestTermsConditionCredit
 * collects the use case's flow in viewModelScope and writes each phase into mutableState, which
 * the UI reads through the read-only state. Loading is set when collection starts and Success on
 * each emitted value. A thrown error becomes one Error subtype, and address errors carry data
 * parsed from the backend JSON by toAddressErrorData.
 */
package br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.creditcard.common.utils.isAddressError
import br.com.daldadex.iti.creditcard.common.utils.isDeniedError
import br.com.daldadex.iti.creditcard.common.utils.isWayoutError
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.domain.usecase.GetTermsConditionCredit
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.mapper.AddressErrorMapper
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.presentation.model.AuthenticateAddressErrorData
import br.com.daldadex.iti.creditcard.features.termsconditionscredit.remote.model.AuthenticateAddressErrorResponse
import br.com.daldadex.sdk.android.core.exception.BackendException

import com.google.gson.Gson
import com.daldadex.iti.core.extensions.isNetworkError

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TermsConditionsCreditViewModel(private val getTermsConditionCredit: GetTermsConditionCredit) : ViewModel() {

    /**
     * Every failure state extends Error, so a check for Error matches all of them, while a plain
     * Error() marks an unclassified failure.
     */
    sealed interface TermsConditionsCreditViewState {
        object Loading : TermsConditionsCreditViewState
        open class Error : TermsConditionsCreditViewState
        object NetworkError: Error()
        object WayoutError : Error()
        object DeniedError : Error()
        data class AddressError(val errorData: AuthenticateAddressErrorData) : Error()
        object Success : TermsConditionsCreditViewState
    }

    /**
     * Starts as Loading, so collectors see a loading state even before any request is launched.
     */
    private val mutableState = MutableStateFlow<TermsConditionsCreditViewState>(TermsConditionsCreditViewState.Loading)
    val state: StateFlow<TermsConditionsCreditViewState> = mutableState

    /**
     * Each call starts a new collection and returns its Job, so the caller can cancel or await it.
     */
    fun getRequestTermsConditionCredit(flowOriginAddress: String): Job = viewModelScope.launch {
        getTermsConditionCredit.execute(flowOriginAddress)
            .onStart { mutableState.value = TermsConditionsCreditViewState.Loading }
            .catch { e ->
                when {
                    // Checks run in this order and the first match wins, so an error that is both
                    // a wayout and an address error becomes WayoutError.
                    e.isWayoutError -> mutableState.value = TermsConditionsCreditViewState.WayoutError
                    // The cast requires any error matching isAddressError to be a
                    // BackendException.
                    e.isAddressError -> mutableState.value = TermsConditionsCreditViewState.AddressError(
                        toAddressErrorData(e as BackendException)
                    )
                    e.isDeniedError -> mutableState.value = TermsConditionsCreditViewState.DeniedError
                    e.isNetworkError -> mutableState.value = TermsConditionsCreditViewState.NetworkError
                    else -> mutableState.value = TermsConditionsCreditViewState.Error()
                }
            }
            .collect {
                // Every emitted value sets Success, and the value itself is ignored.
                mutableState.value = TermsConditionsCreditViewState.Success
            }
    }

    /**
     * Parses the backend error's JSON into AuthenticateAddressErrorResponse with a new Gson
     * instance, then passes it to AddressErrorMapper to build the display data.
     */
    private fun toAddressErrorData(e: BackendException): AuthenticateAddressErrorData {
        val errorItem = Gson().fromJson(
            e.error.json,
            AuthenticateAddressErrorResponse::class.java
        )
        return AddressErrorMapper.toErrorData(
            errorItem
        )
    }
}
