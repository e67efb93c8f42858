/*
 * Backs an institution picker. It loads either the full bank list or the Pix bank list into state
 * LiveData, filters and orders the full list by feature toggles, and remembers the selected
 * institution. It also checks whether a transaction may go ahead before an institution is
 * confirmed. Each load or check subscribes to a use case and adds the subscription to
 * compositeDisposable. refreshInstitutions chooses the list from transactionAvailable, so
 * updateTransactionAvailable must run first for the Pix list to be chosen. The availability check
 * reports an error for only one backend code.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.sdk.android.core.exception.BackendException
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.tedtef.models.MainInstitutionCode
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.toBackendExceptionVO
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle
import javax.inject.Inject
import javax.inject.Singleton

/**
 * With singleton scope, the state and selection are shared by every screen that gets this instance
 * from the same component.
 */
@Singleton
class TransferPickInstitutionViewModel @Inject constructor(
    private val fetchBankListUseCase: FetchBankListUseCase,
    private val fetchPixBankListUseCase: FetchPixBankListUseCase,
    private val transactionAvailabilityUseCase: TransactionAvailabilityUseCase,
    private val transferInstitutionToggle: TransferInstitutionToggle
) : BaseViewModel() {

    companion object {

    }

    val bankListState = MutableLiveData<StateResponse<List<InstitutionBO>>>()
    val pixBankListState = MutableLiveData<StateResponse<List<InstitutionBO>>>()
    /**
     * On success the value is the institution that was checked; on error it holds an Exception
     * with the backend message.
     */
    val institutionTransactionState = MutableLiveData<StateResponse<InstitutionBO>>()
    private val selectedInstitutionSource = MutableLiveData<InstitutionBO>()
    val selectedInstitution: LiveData<InstitutionBO> = selectedInstitutionSource

    private val transactionAvailableSource = MutableLiveData<Boolean>()
    val transactionAvailable: LiveData<Boolean>
        get() = transactionAvailableSource

    // Only true while the Pix agency toggle is enabled as well.
    fun updateTransactionAvailable(value: Boolean) {
        // Passing true while isPixAgencyEnabled is false stores false, which makes
        // refreshInstitutions load the full list.
        transactionAvailableSource.value = value && isTransferEnabled()
    }

    fun selectInstitution(institution: InstitutionBO) {
        selectedInstitutionSource.value = institution
    }

    fun loadBankList() {
        // Loading is posted on subscribe, and the success branch filters and sorts the list before
        // publishing it.
        compositeDisposable.add(
            fetchBankListUseCase.execute()
                .doOnSubscribe { _ -> bankListState.value = StateLoading() }
                .subscribe(
                    { institutions -> bankListState.setSuccess(prepareInstitutions(institutions)) },
                    { error -> bankListState.setError(error) }
                )
        )
    }

    fun loadPixBankList() {
        // Unlike loadBankList, the Pix list is published exactly as returned, with no toggle
        // filtering and no main-institution ordering.
        compositeDisposable.add(
            fetchPixBankListUseCase.execute()
                .doOnSubscribe { _ -> pixBankListState.value = StateLoading() }
                .subscribe(
                    { institutions -> pixBankListState.setSuccess(institutions) },
                    { error -> pixBankListState.setError(error) }
                )
        )
    }

    fun refreshInstitutions() {
        // Both null and false choose the full list.
        if (transactionAvailableSource.value == true) loadPixBankList() else loadBankList()
    }

    private fun prepareInstitutions(institutions: List<InstitutionBO>): List<InstitutionBO> {
        // Filtering runs first, so sorting only ever sees visible institutions.
        return sortInstitutions(filterVisibleInstitutions(institutions))
    }

    // Code 341 is always listed (disabled when TEF is off); the others only when TED is enabled.
    private fun filterVisibleInstitutions(institutions: List<InstitutionBO>): List<InstitutionBO> {

        // mutableMapOf keeps insertion order, and keying by code means a later duplicate replaces
        // the earlier one while keeping the first one's position.
        val institutionsMap = mutableMapOf<String, InstitutionBO>()

        institutions.forEach { institution ->
            if (institution.code == "341") {
                if (!transferInstitutionToggle.isTransferTEFEnabled) {
                    // The flag is set on the institution object received from the use case itself.
                    institution.isAvailable = false
                }
                institutionsMap[institution.code] = institution
            } else if (transferInstitutionToggle.isTransferTEDEnabled) {
                institutionsMap[institution.code] = institution
            }
        }
        return institutionsMap.values.toList()
    }

    // Main institutions first, in MainInstitutionCode order, followed by the rest.
    private fun sortInstitutions(institutions: List<InstitutionBO>): List<InstitutionBO> {
        // Keyed by code again; duplicates were already collapsed during filtering.
        val tempMap = mutableMapOf<String, InstitutionBO>()
        institutions.forEach { institution ->
            val pair = institution.code to institution
            tempMap[pair.first] = pair.second
        }
        val mutableCopy: MutableMap<String, InstitutionBO> = tempMap.toMutableMap()
        val sortedList = mutableListOf<InstitutionBO>()
        // Main codes follow the enum's declaration order: if it lists A then B and only B and C
        // are present, the result is B, C.
        MainInstitutionCode.values().forEach { mainBank ->
            if (mutableCopy.containsKey(mainBank.bankCode)) {
                mutableCopy[mainBank.bankCode]?.let {
                    sortedList.add(it)
                }
            }
            // Removing every main code leaves only non-main institutions for the tail, in their
            // map order.
            mutableCopy.remove(mainBank.bankCode)
        }
        sortedList.addAll(mutableCopy.values)
        return sortedList
    }

    fun checkTransactionAvailability(
        paymentTransferType: PaymentTransactionType,
        institution: InstitutionBO
    ) {

        // With this toggle off, no request is made and the institution is confirmed at once.
        if (transferInstitutionToggle.isTransactionAvailabilityEnabled) {
            compositeDisposable.add(
                transactionAvailabilityUseCase.checkAvailability(
                    TransactionAvailabilityUseCase.Params(paymentTransferType.toString())
                ).subscribe({ response ->
                    institutionTransactionState.setSuccess(institution)
                }, { error ->
                    when (error) {
                        is BackendException -> {
                            // A BackendException that carries no error body still lets the
                            // transaction go ahead.
                            if (error.error != null) {
                                val backendError = error.toBackendExceptionVO()
                                // Only this code blocks the transaction; a missing message becomes
                                // an empty string.
                                if (backendError.errorCode == "PYTE008") {
                                    institutionTransactionState.setError(Exception(backendError.errorMessage ?: ""))
                                } else {
                                    institutionTransactionState.setSuccess(institution)
                                }
                            } else {
                                institutionTransactionState.setSuccess(institution)
                            }
                        }

                        else -> {
                            // Failures that are not BackendException also confirm the institution.
                            institutionTransactionState.setSuccess(institution)
                        }
                    }
                })
            )
        } else {
            institutionTransactionState.setSuccess(institution)
        }

    }

    /**
     * Reads the TED toggle, the same toggle that decides whether institutions other than 341 are
     * listed.
     */
    fun isPixTransferEnabled() = transferInstitutionToggle.isTransferTEDEnabled

    /**
     * Reads the Pix agency toggle, which also gates updateTransactionAvailable and
     * allowsAgencyEdit.
     */
    fun isTransferEnabled() = transferInstitutionToggle.isPixAgencyEnabled

    /** Whether the institution comes with its own agency (its branch) for the account form. */
    fun hasDefaultAgency(institution: InstitutionBO?) = !institution?.defaultAgency.isNullOrEmpty()

    /** Whether the user may type another agency than the institution's: with the Pix agency flow on. */
    fun allowsAgencyEdit(institution: InstitutionBO?) = institution != null && isTransferEnabled()
    /**
     * True only for branch "0500"; a null institution gives false.
     */
    fun isCooperativeInstitution(institution: InstitutionBO?) = institution?.branch == "0500"
    /**
     * Compares against one fixed id; a null institution gives false.
     */
    fun isSpecialInstitution(institution: InstitutionBO?) = institution?.id == "17192451"
}
