/*
 * Holds the form data for creating a salary portability request and exposes three state flows, for
 * the start, bank and bond screens. Each loader launches in viewModelScope, collects a flow from
 * the start use case and writes into its private MutableStateFlow. The read-only getters hand
 * those same flows to observers. Selector choices are matched against the helper's bank and
 * bound-company lists and copied into the single requestData object through the setters.
 * checkCompanyMatch fills or clears employerId from the current bank and CNPJ, and buildOrigin
 * turns requestData into an Origin once bank, CNPJ and company name are all set.
 */
package br.com.daldadex.iti.portability.presentation.feature.create.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.data.dto.request.Origin
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityStartUseCase
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityClientDocumentV0
import br.com.daldadex.iti.portability.presentation.feature.bank.state.BankUiState
import br.com.daldadex.iti.portability.presentation.feature.bond.state.BondUiState
import br.com.daldadex.iti.portability.presentation.feature.start.state.StartUiState
import br.com.daldadex.iti.portability.utils.SalaryPortabilityMaskCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import com.daldadex.ids.components.selectorList.IdsSelectorList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class SalaryPortabilityCreateViewModel(
    private val startUseCase: SalaryPortabilityStartUseCase,
) : ViewModel() {
    /**
     * Read when fetchPortabilityStartData runs and passed to observeUiState, so setStarted must be
     * called before that fetch for a new value to take effect.
     */
    private var started: Boolean = false
    var validated: Boolean = false
    /**
     * One shared mutable object: the setters below change its fields in place instead of replacing
     * it, so anyone holding requestData sees each change.
     */
    var requestData: SalaryPortabilityCreateRequestData = SalaryPortabilityCreateRequestData()
        private set

    private val startState: MutableStateFlow<StartUiState> = MutableStateFlow<StartUiState>(StartUiState.Idle)
    private val bankState: MutableStateFlow<BankUiState> = MutableStateFlow<BankUiState>(BankUiState.Idle)
    private val bondState: MutableStateFlow<BondUiState> = MutableStateFlow<BondUiState>(BondUiState.Idle)

    val startStateFlow: StateFlow<StartUiState>
        get() = startState

    val bankStateFlow: StateFlow<BankUiState>
        get() = bankState

    val bondStateFlow: StateFlow<BondUiState>
        get() = bondState

    /**
     * Empty string when no bank is chosen yet; getFilterBankList passes this value to loadBanks.
     */
    val bankCode: String
        get() = requestData.bankItem?.bankCode ?: emptyString()

    val clientDocument
        get() = requestData.documentV0

    fun fetchPortabilityStartData() {
        viewModelScope.launch {
            // onStart sets Loading before the first emission, and any thrown error becomes
            // GenericError instead of cancelling the scope.
            startUseCase.observeUiState(started)
                .onStart { startState.value = StartUiState.Loading }
                .catch { startState.value = StartUiState.GenericError(it.toSalaryPortabilityFailure()) }
                .collect { startState.value = it }
        }
    }

    fun getFilterBankList(filter: String?) {
        viewModelScope.launch {
            // Each call starts a new collection. State goes to Idle first, then to Success
            // carrying the filter text, or to BankNotFound for an empty list or any error.
            startUseCase.loadBanks(SalaryPortabilityRequestHelper.getBankList(), bankCode, filter)
                .onStart { bankState.value = BankUiState.Idle }
                .catch { bankState.value = BankUiState.BankNotFound }
                .collect { bankList ->
                    when {
                        bankList.isEmpty() -> bankState.value = BankUiState.BankNotFound
                        else -> bankState.value = BankUiState.Success(bankList, filter)
                    }
                }
        }
    }

    fun selectCompanyFromItem(data: IdsSelectorList.SelectorItemData?): Boolean {
        // singleOrNull gives null for zero matches and also for two or more, so an ambiguous label
        // and CNPJ leave requestData unchanged and return false. Names compare case-insensitively,
        // and the selector code is passed through formatCnpj before it is compared with the stored
        // cnpj.
        val bond = SalaryPortabilityRequestHelper.getBoundCompanies().singleOrNull {
            it.companyName.lowercase() == data?.label?.lowercase() &&
                it.cnpj == data?.code?.formatCnpj()
        } ?: return false

        // A new company choice drops any client document set earlier.
        clearClientDocument()

        fillRequestData(
            cnpj = bond.cnpj,
            companyName = bond.companyName,
            bank = SalaryPortabilityBankListItemV0(
                bankName = bond.bankName,
                bankCode = bond.bankCode,
                bankBranch = bond.agency,
                bankAbbreviate = bond.agency,
            ),
            employerId = bond.employerId,
        )

        return true
    }

    fun getBoundListToSelector() {
        viewModelScope.launch {
            // Same pattern as the bank list: Idle on start, BondNotFound for an empty list or an
            // error, otherwise Success.
            startUseCase.loadCompanies(SalaryPortabilityRequestHelper.getBoundCompanies())
                .onStart { bondState.value = BondUiState.Idle }
                .catch { bondState.value = BondUiState.BondNotFound }
                .collect { bondList ->
                    when {
                        bondList.isEmpty() -> bondState.value = BondUiState.BondNotFound
                        else -> bondState.value = BondUiState.Success(bondList)
                    }
                }
        }
    }

    fun setClientDocument(portabilityClientDocumentV0: SalaryPortabilityClientDocumentV0?) {
        requestData.documentV0 = portabilityClientDocumentV0
    }

    fun setCnpj(value: String?) {
        requestData.cnpj = value
    }

    fun setCompanyName(value: String?) {
        requestData.corporate = value
    }

    internal fun checkCompanyMatch(): Boolean {
        when {
            // Any bank code other than "341", including no bank at all, clears employerId and
            // returns false.
            requestData.bankItem?.bankCode != "341" -> {
                clearEmployerId()
                return false
            }

            else -> {
                // Looks up a bound company with the same masked CNPJ
                val foundCompanyInBond = SalaryPortabilityRequestHelper.getBoundCompanies().find {
                    // The entered CNPJ is masked before comparing, so a match needs the bound
                    // company's cnpj in the masked form.
                    it.cnpj == requestData.cnpj?.let(SalaryPortabilityMaskCnpj::mask)
                }

                when {
                    foundCompanyInBond != null -> setEmployerId(foundCompanyInBond.employerId)
                    else -> clearEmployerId()
                }

                // Returns true only when the bank code is "341" and no bound company has the
                // masked CNPJ. A found company returns false after its employerId is set.
                return foundCompanyInBond == null
            }
        }
    }

    private fun clearEmployerId() {
        requestData.employerId = emptyString()
    }

    fun setBank(value: SalaryPortabilityBankListItemV0?) {
        requestData.bankItem = value
    }

    fun selectBank(data: IdsSelectorList.SelectorItemData?) {
        // If no bank code equals the selector code, the current bank stays as it is.
        SalaryPortabilityRequestHelper.getBankList()
            .find {
                it.bankCode == data?.code
            }?.let(::setBank)
    }

    fun fillRequestData(
        cnpj: String?,
        companyName: String?,
        bank: SalaryPortabilityBankListItemV0?,
        employerId: String,
    ) {
        // Fields are set in place in this order. employerId is non-null, so callers must pass a
        // string, which may be empty.
        setCnpj(cnpj)
        setCompanyName(companyName)
        setBank(bank)
        setEmployerId(employerId)
    }

    private fun setEmployerId(value: String) {
        requestData.employerId = value
    }

    fun resetRequestData() {
        // employerId goes back to an empty string rather than null because it is typed String; the
        // other fields become null.
        requestData.employerId = emptyString()
        requestData.cnpj = null
        requestData.corporate = null
        requestData.bankItem = null
        requestData.documentV0 = null
    }

    fun clearClientDocument() {
        requestData.documentV0 = null
    }

    fun buildOrigin(): Origin? {
        // Returns null when bank, CNPJ or company name is missing. The CNPJ is masked on output,
        // and employerId may be an empty string if checkCompanyMatch cleared it.
        return requestData.bankItem?.let { bank ->
            requestData.cnpj?.let { cnpj ->
                requestData.corporate?.let { corporate ->
                    Origin(
                        bank = bank.bankName,
                        cnpj = cnpj.let(SalaryPortabilityMaskCnpj::mask),
                        bankCode = bank.bankCode,
                        branch = bank.bankBranch,
                        corporate = corporate,
                        employerId = requestData.employerId,
                    )
                }
            }
        }
    }

    fun setStarted(value: Boolean) {
        started = value
    }
}
