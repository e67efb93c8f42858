/*
 * Fetches bank slip limits and generates bank slips for the screen. fetchLimitBankSlip subscribes
 * to an RxJava use case and posts its result into limitsState. A mediator in init turns that state
 * into a LimitBankSlipScreenState on screenState, using the one mutable SuccessBankSlipLimits
 * instance. generateBankSlip collects a coroutine Flow and mirrors loading, error and success into
 * bankSlipState.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.model.LimitType
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.model.LimitType.MaxBankSlipPeerDay
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.model.LimitType.MaxValueBankSlipPeerMonth
import br.com.daldadex.iti.setup.data.hubcashin.bankslip.model.LimitType.MinValuePeerBankSlip
import br.com.daldadex.iti.setup.data.model.limits.LimitsResponse
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.BankSlipVO
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.usecase.GenerateBankSlipUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.userlimits.usecase.GetLimitsUseCase
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.GeneratorBarcodeState
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState.ErrorBankSlipLimit
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState.MonthlyAmountBankSlipLimit
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState.OverDailyTwoBankSlipLimit
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState.SuccessBankSlipLimits
import br.com.daldadex.iti.setup.session.SetupSessionProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BankSlipViewModel constructor(
    private val getLimitsUseCase: GetLimitsUseCase,
    val generateBankslipUseCase: GenerateBankSlipUseCase,
    val sessionProvider: SetupSessionProvider,
) :
    BaseViewModel() {

    val barcodeState = MutableLiveData<GeneratorBarcodeState>()
    private val limitsState = MutableLiveData<StateResponse<List<LimitsResponse>>>()

    val screenState = MediatorLiveData<LimitBankSlipScreenState>()
    /**
     * Only ever mutated, never replaced, so limit values from an earlier fetch stay in it when a
     * later response omits them.
     */
    private var successLimits = SuccessBankSlipLimits()

    private val mutableBankSlipState =
        MutableStateFlow<Resource<BankSlipVO>>(Resource.idle())
    val bankSlipState: StateFlow<Resource<BankSlipVO>> = mutableBankSlipState

    init {
        // A loading response changes nothing, a success is translated into limits, and any other
        // response becomes ErrorBankSlipLimit.
        screenState.addSource(limitsState) { response ->
            when (response) {
                is StateLoading -> { }
                is StateSuccess -> {
                    handleLimitsBankSlipSuccess(response)
                }
                else -> {
                    screenState.value = ErrorBankSlipLimit
                }
            }
        }
    }

    private fun handleLimitsBankSlipSuccess(success: StateSuccess<List<LimitsResponse>>) {
        // The list is walked from highest to lowest priority, and each step may overwrite
        // screenState. So the lowest-priority entry that sets a value decides the final state, and
        // a blocking state can be replaced by successLimits.
        val listOrderedByPriority: List<LimitsResponse> =
            success.data.sortedByDescending { it.priority }

        listOrderedByPriority.forEach { response ->
            when (LimitType.fromResponse(response)) {
                LimitType.MinValuePeerBankSlip -> {
                    successLimits.minValuePerBankSlip = response.limit
                    // The same instance is set again, so observers receive it after each mutation.
                    screenState.value = successLimits
                }
                LimitType.MaxValueBankSlipPeerMonth -> handleMonthlyLimit(response)
                LimitType.MaxBankSlipPeerDay -> handleDailyLimit(response)
                else -> { /* INVALID_TYPE */
                }
            }
        }
    }

    private fun handleMonthlyLimit(response: LimitsResponse) {
        // For example, limit 5000 and used 1200 give a remaining maximum of 3800, while used 5000
        // or more gives MonthlyAmountBankSlipLimit.
        if (response.used >= response.limit) {
            screenState.value = MonthlyAmountBankSlipLimit
        } else {
            successLimits.maxValuePerBankSlip = response.limit - response.used
            screenState.value = successLimits
        }
    }

    private fun handleDailyLimit(response: LimitsResponse) {
        // Below the limit this leaves screenState unchanged and stores nothing in successLimits.
        if (response.used >= response.limit) {
            // toInt drops any fractional part of the limit.
            screenState.value = OverDailyTwoBankSlipLimit(response.limit.toInt())
        }
    }

    fun generateBankSlip(amount: Double) {
        // The coroutine runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            generateBankslipUseCase
                .generate(amount, sessionProvider.bankAccountInfo())
                .onStart { mutableBankSlipState.value = Resource.loading() }
                .catch { e ->
                    mutableBankSlipState.value = Resource.error(e.resolveFailure())
                }
                .collect { data ->
                    mutableBankSlipState.value = Resource.success(data.toVO())
                }
        }
    }

    fun fetchLimitBankSlip() {
        // The subscription is kept in the base class's compositeDisposable. Its success and error
        // callbacks both write to limitsState, which feeds the mediator.
        compositeDisposable.add(
            getLimitsUseCase.execute(
                GetLimitsUseCase.Params(
                    account = sessionProvider.bankAccountInfo(),
                    limitTypes = listOf(
                        MinValuePeerBankSlip,
                        MaxBankSlipPeerDay,
                        MaxValueBankSlipPeerMonth
                    )
                )
            ).subscribe(
                { response -> postSuccessData(limitsState, response) },
                { error -> postErrorData(limitsState, error) }
            )
        )
    }
}
