/*
 * Drives a loan simulation screen. It holds the current LoanOriginationSimulationData and asks the
 * list or single-number simulation use case for installment options when the amount, due date or
 * installment type changes. It then publishes a ViewState built from the option whose quantity
 * equals the selected installment number. Every edit goes through the private amount, loanDate and
 * selection properties, which write back into loanSimulationData, so that object holds what the
 * screen shows. A successful simulation stores the response, refreshes the view state and, once a
 * matching option exists, fetches a fraud location through the consent component to publish
 * authentication params; setSimulationData must run before any other call, since
 * loanSimulationData is lateinit.
 */
package br.com.daldadex.iti.feature.features.simulation.viewmodel

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.consent.support.result.ConsentSuccess
import br.com.daldadex.iti.feature.consent.LoanOriginationConsent
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationAuthenticationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationCreditDataRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationEffectCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.authentication.LoanOriginationGeoLocationRequest
import br.com.daldadex.iti.feature.domain.model.authentication.Option
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationInstallmentSimulationResponse
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.InstallmentType
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData.SelectedInstallment
import br.com.daldadex.iti.feature.domain.model.loansimulation.PaymentOptionsResponse
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalRequest
import br.com.daldadex.iti.feature.domain.model.proposals.LoanOriginationCreditProposalResponse
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentNumberSimulationRequest
import br.com.daldadex.iti.feature.domain.model.simulation.LoanOriginationInstallmentSimulationListRequest
import br.com.daldadex.iti.feature.domain.usecases.proposals.LoanOriginationCreditProposalUseCase
import br.com.daldadex.iti.feature.domain.usecases.simulation.LoanOriginationInstallmentListSimulationUseCase
import br.com.daldadex.iti.feature.domain.usecases.simulation.LoanOriginationInstallmentNumberSimulationUseCase
import br.com.daldadex.iti.feature.features.authentication.LoanOriginationAuthenticationParams
import br.com.daldadex.iti.feature.session.LoanOriginationSession
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

/**
 * loanSession supplies the client document number for every simulation and effect request, and
 * consent supplies the fraud location and consent id used by generateParams.
 */
internal class LoanOriginationSimulationViewModel(
    private val installmentListUseCase: LoanOriginationInstallmentListSimulationUseCase,
    private val installmentNumberUseCase: LoanOriginationInstallmentNumberSimulationUseCase,
    private val creditProposalUseCase: LoanOriginationCreditProposalUseCase,
    private val consent: LoanOriginationConsent,
    private val loanSession: LoanOriginationSession,
) : BaseViewModel() {

    /**
     * Compared against overdueDate to tell whether a due date is set, and written into it when the
     * amount changes.
     */
    private val emptyText = ""
    /**
     * Sentinel index -1 meaning no list row is selected; written on every amount or date change
     * and checked by isInstallmentSelected.
     */
    private val selectedIndex = -1
    /**
     * Read by almost every member, so any call made before setSimulationData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loanSimulationData: LoanOriginationSimulationData
    /**
     * Latest result from either simulation use case, null until the first success; its options
     * feed the view state and option lookup, and its ids take precedence over the initial data in
     * later requests.
     */
    private var installmentResponse: LoanOriginationInstallmentSimulationResponse? = null
    private val pendingInstallmentLiveData =
        MutableLiveData<StateResponse<LoanOriginationInstallmentSimulationResponse>>()
    private var creditProposalResponse: LoanOriginationCreditProposalResponse? = null
    /**
     * Never reassigned here, so 0 acts as the no-arbitrary-number sentinel; selection resets write
     * it into selectedInstallment.number.
     */
    private var lastSelectedInstallment = 0
    private var initialValue = 0.0
    /**
     * Written only by updateViewState, which replaces the whole snapshot each time.
     */
    val viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Written only from the location callback in generateParams, after a simulation yields an
     * option matching the selected number.
     */
    val authenticationParamsLiveData = MutableLiveData<LoanOriginationAuthenticationParams>()
    val creditProposalLiveData = MutableLiveData<StateResponse<LoanOriginationCreditProposalResponse>>()
    /**
     * Shared by the list and the number simulations, so an observer cannot tell from this stream
     * alone which request produced a state.
     */
    val installmentLiveData = MutableLiveData<StateResponse<LoanOriginationInstallmentSimulationResponse>>()

    val simulationData: LoanOriginationSimulationData
        get() = loanSimulationData

    /**
     * Stores the data and immediately requests the simulation for its selected installment type;
     * with type NONE nothing is requested and no view state is published yet.
     */
    fun setSimulationData(loanSimulationData: LoanOriginationSimulationData) {
        this.loanSimulationData = loanSimulationData
        onInstallmentTypeChanged()
    }

    /**
     * Swaps the data without requesting a simulation or refreshing the view state, so a caller
     * that changes the selected type or number here must call onInstallmentTypeChanged itself to
     * fetch options.
     */
    fun replaceSimulationData(loanSimulationData: LoanOriginationSimulationData) {
        this.loanSimulationData = loanSimulationData
    }

    /**
     * A new amount invalidates what was chosen for the old one: the date is cleared, the index
     * goes to -1, the number to 0 and the type to NONE. No request is sent and installmentResponse
     * is kept, so the old options still appear in installmentList while continue is disabled
     * because the date is now empty.
     */
    fun onAmountChanged(value: Double) {
        amount = value
        loanDate = emptyText
        selectedInstallmentIndex = selectedIndex
        selectedInstallmentNumber = lastSelectedInstallment
        selectedInstallmentType = InstallmentType.NONE

        updateViewState()
    }

    /**
     * Resets the selection like onAmountChanged but keeps the amount, and requests a fresh
     * installment list only when the amount is nonzero. The view state is not refreshed here; it
     * updates when the list arrives, so after a failed request the previous figures stay on
     * screen.
     */
    fun onLoanDateChanged(loanDate: String) {
        this.loanDate = loanDate
        selectedInstallmentIndex = selectedIndex
        selectedInstallmentNumber = lastSelectedInstallment
        selectedInstallmentType = InstallmentType.NONE

        if (hasAmountChanged) {
            requestInstallmentList(amount, this.loanDate)
        }
    }

    /**
     * Example: amount 5000.0, a date set and type FROM_LIST with index 2 give true; the same with
     * index -1, or with type NONE, give false.
     */
    private val canBeContinued: Boolean
        get() = hasAmountChanged &&
                hasLoanDate &&
                isInstallmentSelected

    /**
     * Since initialValue is never changed, any amount other than exactly 0.0 counts as changed,
     * and an amount of 0.0 blocks both continuing and the list request in onLoanDateChanged.
     */
    private val hasAmountChanged: Boolean
        get() = loanSimulationData.originationValue != initialValue

    /**
     * Any non-empty string counts; the date format is not checked here.
     */
    private val hasLoanDate: Boolean
        get() = loanSimulationData.overdueDate != emptyText

    // A list selection is tracked by index, an arbitrary one by installment number.
    private val isInstallmentSelected: Boolean
        get() = when (loanSimulationData.selectedInstallment.type) {
            InstallmentType.FROM_LIST ->
                loanSimulationData.selectedInstallment.index != selectedIndex
            InstallmentType.ARBITRARY ->
                loanSimulationData.selectedInstallment.number != lastSelectedInstallment
            else -> false
        }

    /**
     * Fields tied to a payment option fall back to 0, 0.0 or an empty string when no option
     * quantity equals the selected number, for example options for 12 and 24 with 18 selected.
     * Range and date bounds always come from loanSimulationData.
     */
    private fun updateViewState() {
        val response = installmentResponse
        val option = selectedPaymentOption()
        viewStateLiveData.value = ViewState(
            loanMinValue = loanSimulationData.ticketValueMin,
            loanMaxValue = loanSimulationData.ticketValueMax,
            loanValue = amount,
            loanDate = loanSimulationData.overdueDate,
            loanInstallmentAmount = option?.installmentQuantity ?: 0,
            loanInstallmentValue = option?.installmentValue ?: 0.0,
            loanInstallmentTotalValue = option?.ticketValueOrdered ?: 0.0,
            loanInstallmentInterestValue = option?.rateInterestPerYear ?: 0.0,
            isContinueEnabled = canBeContinued,
            loanMinInstallmentNumber = response?.numberInstallmentMin ?: 0,
            loanMaxInstallmentNumber = response?.numberInstallmentMax ?: 0,
            selectedInstallmentNumber = selectedInstallmentNumber,
            installmentList = installmentResponse?.options ?: emptyList(),
            loanMinDate = loanSimulationData.expirationDateMin,
            loanMaxDate = loanSimulationData.expirationDateMax,
            installmentType = loanSimulationData.selectedInstallment.type,
            loanMonthInterestValue = option?.rateInterestPerMonth ?: 0.0,
            loanTotalValue = option?.totalOperationValue ?: 0.0,
            totalTributeLoanAmountValue = option?.totalTributeLoanAmountValue ?: 0.0,
            totalInstallmentValue = option?.totalInstallmentValue ?: 0.0,
            loanYearInterestValue = option?.rateInterestPerYear ?: 0.0,
            loanFirstPaymentDate = option?.firstExpirationDate ?: "",
            loanLastPaymentDate = option?.lastExpirationDate ?: "",
            totalInterestValue = option?.totalInterestValue ?: 0.0,
            yearRtc = option?.rtcPerYear ?: 0.0,
            monthRtc = option?.rtcPerMonth ?: 0.0,
            fineFee = option?.fineFee ?: 0.0,
            lateInterestPerMonth = option?.lateInterestPerMonth ?: 0.0,
            selectedInstallmentIndex = selectedInstallmentIndex,
            actualDate = response?.actualDate ?: defaultString(),
            totalDeliveredValuePercentage = option?.totalDeliveredValuePercentage ?: 0.0,
            totalTributePercentage = option?.totalTributePercentage ?: 0.0,
            totalTaxPercentage = option?.totalTaxPercentage ?: 0.0,
            totalFinancedPercentage = option?.totalFinancedPercentage ?: 0.0,
        )
    }

    // The payment option whose installment quantity matches the selected installment number.
    private fun selectedPaymentOption(): PaymentOptionsResponse? =
        installmentResponse?.options?.firstOrNull {
            // With firstOrNull, if two options share a quantity only the first is ever used; the
            // result is null when there is no response yet.
            it.installmentQuantity == loanSimulationData.selectedInstallment.number
        }

    /**
     * Returns without posting any state when no option matches the selected number, so observers
     * see neither loading nor error in that case.
     */
    fun requestCreditProposal() {
        val option = selectedPaymentOption()
            ?: return

        // A matching option implies a response exists, so the empty-string fallback applies only
        // when that response carries no solicitation id.
        val request = LoanOriginationCreditProposalRequest(
            idSolicitation = installmentResponse?.solicitationId ?: "",
            numOption = option.optionId,
        )

        // Loading is set in doOnSubscribe, before the request runs, and the disposable is kept in
        // compositeDisposable from BaseViewModel.
        val disposable = creditProposalUseCase.execute(request)
            .doOnSubscribe { creditProposalLiveData.value = StateLoading() }
            .subscribe(
                {
                    creditProposalLiveData.postSuccessData(it)
                    creditProposalResponse = it
                },
                { creditProposalLiveData.postErrorData(it) },
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Reads the type, amount and date already stored in loanSimulationData, so callers must update
     * them first; for ARBITRARY the stored number is sent as-is, including the 0 sentinel.
     */
    fun onInstallmentTypeChanged() {
        when (loanSimulationData.selectedInstallment.type) {
            InstallmentType.FROM_LIST ->
                requestInstallmentList(amount, loanDate)
            InstallmentType.ARBITRARY ->
                requestInstallmentNumber(amount, loanDate, selectedInstallmentNumber)
            else -> {}
        }
    }

    /**
     * Both simulation builders share requestSolicitationId and requestProductModel and read the
     * client document number from the session on each call.
     */
    private fun requestInstallmentList(amount: Double, loanDate: String) {
        fetchInstallmentList(
            LoanOriginationInstallmentSimulationListRequest(
                ticketValue = amount,
                dueDate = loanDate,
                clientDocumentNumber = loanSession.getClientDocumentNumber(),
                solicitationId = requestSolicitationId,
                productIdentification = requestProductModel,
            )
        )
    }

    /**
     * Once a simulation returns a non-empty solicitation id, later requests use it instead of the
     * initial one: data id A with response id B sends B, while a response with a null or empty id
     * falls back to A.
     */
    private val requestSolicitationId: String
        get() = if (installmentResponse?.solicitationId.isNullOrEmpty()) {
            loanSimulationData.solicitationId
        } else {
            installmentResponse?.solicitationId ?: ""
        }

    /**
     * Same precedence as requestSolicitationId, applied to the product identification.
     */
    private val requestProductModel: String
        get() = if (installmentResponse?.productIdentification.isNullOrEmpty()) {
            loanSimulationData.productIdentification
        } else {
            installmentResponse?.productIdentification ?: ""
        }

    /**
     * Each of these four data setters builds a new LoanOriginationSimulationData by position,
     * copying every other field, so the argument order must match that class's constructor; adding
     * or reordering a parameter there means updating all four copies here.
     */
    private var amount: Double
        get() = loanSimulationData.originationValue
        set(value) {
            loanSimulationData = LoanOriginationSimulationData(
                value,
                loanSimulationData.ticketValueMin,
                loanSimulationData.ticketValueMax,
                loanSimulationData.expirationDateMin,
                loanSimulationData.expirationDateMax,
                loanSimulationData.productIdentification,
                loanSimulationData.productFantasyName,
                loanSimulationData.solicitationId,
                loanSimulationData.overdueDate,
                loanSimulationData.ratePortability,
                loanSimulationData.selectedInstallment,
                loanSimulationData.installmentType,
                loanSimulationData.months,
                loanSimulationData.isBank,
                loanSimulationData.offerSuggestedPaymentDate,
            )
        }

    private var loanDate: String
        get() = loanSimulationData.overdueDate
        set(value) {
            loanSimulationData = LoanOriginationSimulationData(
                loanSimulationData.originationValue,
                loanSimulationData.ticketValueMin,
                loanSimulationData.ticketValueMax,
                loanSimulationData.expirationDateMin,
                loanSimulationData.expirationDateMax,
                loanSimulationData.productIdentification,
                loanSimulationData.productFantasyName,
                loanSimulationData.solicitationId,
                value,
                loanSimulationData.ratePortability,
                loanSimulationData.selectedInstallment,
                loanSimulationData.installmentType,
                loanSimulationData.months,
                loanSimulationData.isBank,
                loanSimulationData.offerSuggestedPaymentDate,
            )
        }

    /**
     * Unlike the other setters, this assigns selectedInstallment on the current instance instead
     * of building a new data object, copying the index and type across unchanged.
     */
    private var selectedInstallmentNumber: Int
        get() = loanSimulationData.selectedInstallment.number
        set(value) {
            loanSimulationData.selectedInstallment = SelectedInstallment(
                value,
                loanSimulationData.selectedInstallment.index,
                loanSimulationData.selectedInstallment.type,
            )
        }

    private var selectedInstallmentIndex: Int
        get() = loanSimulationData.selectedInstallment.index
        set(value) {
            // The new SelectedInstallment keeps number and type and swaps only the index; the type
            // setter below does the same for the type.
            loanSimulationData = LoanOriginationSimulationData(
                loanSimulationData.originationValue,
                loanSimulationData.ticketValueMin,
                loanSimulationData.ticketValueMax,
                loanSimulationData.expirationDateMin,
                loanSimulationData.expirationDateMax,
                loanSimulationData.productIdentification,
                loanSimulationData.productFantasyName,
                loanSimulationData.solicitationId,
                loanSimulationData.overdueDate,
                loanSimulationData.ratePortability,
                SelectedInstallment(
                    loanSimulationData.selectedInstallment.number,
                    value,
                    loanSimulationData.selectedInstallment.type,
                ),
                loanSimulationData.installmentType,
                loanSimulationData.months,
                loanSimulationData.isBank,
                loanSimulationData.offerSuggestedPaymentDate,
            )
        }

    private var selectedInstallmentType: InstallmentType
        get() = loanSimulationData.selectedInstallment.type
        set(value) {
            loanSimulationData = LoanOriginationSimulationData(
                loanSimulationData.originationValue,
                loanSimulationData.ticketValueMin,
                loanSimulationData.ticketValueMax,
                loanSimulationData.expirationDateMin,
                loanSimulationData.expirationDateMax,
                loanSimulationData.productIdentification,
                loanSimulationData.productFantasyName,
                loanSimulationData.solicitationId,
                loanSimulationData.overdueDate,
                loanSimulationData.ratePortability,
                SelectedInstallment(
                    loanSimulationData.selectedInstallment.number,
                    loanSimulationData.selectedInstallment.index,
                    value,
                ),
                loanSimulationData.installmentType,
                loanSimulationData.months,
                loanSimulationData.isBank,
                loanSimulationData.offerSuggestedPaymentDate,
            )
        }

    /**
     * On success the response is stored before updateViewState and generateParams, since both read
     * installmentResponse; on error only the error state is posted and the previous response and
     * view state remain.
     */
    fun fetchInstallmentList(params: LoanOriginationInstallmentSimulationListRequest) {
        val disposable = installmentListUseCase.execute(params)
            .doOnSubscribe { installmentLiveData.value = StateLoading() }
            .subscribe(
                {
                    installmentResponse = it
                    updateViewState()
                    generateParams()
                    installmentLiveData.postSuccessData(it)
                },
                { installmentLiveData.postErrorData(it) },
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Same request as the list simulation plus the installment number, used for the ARBITRARY
     * type.
     */
    private fun requestInstallmentNumber(amount: Double, loanDate: String, number: Int) {
        requestInstallmentNumber(
            LoanOriginationInstallmentNumberSimulationRequest(
                ticketValue = amount,
                dueDate = loanDate,
                clientDocumentNumber = loanSession.getClientDocumentNumber(),
                solicitationId = requestSolicitationId,
                productIdentification = requestProductModel,
                installmentNumber = number,
            )
        )
    }

    /**
     * Same flow as fetchInstallmentList, except the success state is posted before the response is
     * stored; updateViewState and generateParams still run after the assignment.
     */
    private fun requestInstallmentNumber(params: LoanOriginationInstallmentNumberSimulationRequest) {
        val disposable = installmentNumberUseCase.execute(params)
            .doOnSubscribe { installmentLiveData.value = StateLoading() }
            .subscribe(
                {
                    installmentLiveData.postSuccessData(it)
                    installmentResponse = it
                    updateViewState()
                    generateParams()
                },
                { installmentLiveData.postErrorData(it) },
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Captures the response now, while the callback later reads loanSimulationData as it stands
     * then; returns early when no option matches the selected number, so no params are published
     * for a number outside the returned options.
     */
    private fun generateParams() {
        val response = installmentResponse
        val option = selectedPaymentOption()
            ?: return

        // The location is looked up with the current consent id, and the same location is passed
        // to both generated requests.
        consent.getConsentLocation()
            .getLocationForFraud(consent.getConsentId()) {
                authenticationParamsLiveData.value = LoanOriginationAuthenticationParams(
                    authenticationRequest = generateAuthenticationRequest(option, it),
                    effectCreditProposalRequest = generateEffectRequest(response, option, it),
                )
            }
    }

    /**
     * Combines the location with the product, value range and amount from loanSimulationData and
     * the chosen option's dates and quantity.
     */
    private fun generateAuthenticationRequest(
        option: PaymentOptionsResponse,
        location: ConsentSuccess.LocationForFraud,
    ): LoanOriginationAuthenticationRequest {
        val geoLocation = LoanOriginationGeoLocationRequest(location.latitude, location.longitude)
        val creditData = LoanOriginationCreditDataRequest(
            loanSimulationData.productIdentification,
            loanSimulationData.productFantasyName,
            option.firstExpirationDate,
            option.lastExpirationDate,
            loanSimulationData.ticketValueMax,
            loanSimulationData.ticketValueMin,
            loanSimulationData.originationValue,
            option.installmentQuantity,
        )
        return LoanOriginationAuthenticationRequest(geoLocation, creditData)
    }

    /**
     * Called from generateParams, where a matching option implies response was non-null when
     * captured. The solicitation id comes from loanSimulationData but the product identification
     * from the response, falling back to an empty string. The nested Option copies the payment
     * option's figures by position, so its order must match Option's constructor.
     */
    private fun generateEffectRequest(
        response: LoanOriginationInstallmentSimulationResponse?,
        option: PaymentOptionsResponse,
        location: ConsentSuccess.LocationForFraud,
    ): LoanOriginationEffectCreditProposalRequest {
        return LoanOriginationEffectCreditProposalRequest(
            "",
            loanSimulationData.solicitationId,
            response?.simulationId.toString(),
            loanSession.getClientDocumentNumber(),
            response?.productIdentification ?: "",
            loanSimulationData.originationValue,
            loanSimulationData.overdueDate,
            option.installmentQuantity,
            loanSimulationData.ticketValueMax,
            loanSimulationData.ticketValueMin,
            loanSimulationData.productFantasyName,
            location.latitude,
            location.longitude,
            Option(
                option.optionId,
                option.ticketValueOrdered,
                option.ticketInstallmentValueOrdered,
                option.installmentDay,
                option.rateInterestPerMonth,
                option.rateInterestPerYear,
                option.installmentQuantity,
                option.installmentValue,
                option.deliveredValue,
                option.totalTributeLoanAmountValue,
                option.totalInstallmentValue,
                option.totalInterestValue,
                option.totalOperationValue,
                option.rtcPerMonth,
                option.rtcPerYear,
                option.lateInterestPerMonth,
                option.firstExpirationDate,
                option.lastExpirationDate,
                option.fineFee,
            ),
        )
    }

    /**
     * Flat snapshot for the screen; isContinueEnabled mirrors canBeContinued at the moment the
     * snapshot was built.
     */
    data class ViewState(
        val loanMinValue: Double,
        val loanMaxValue: Double,
        val loanValue: Double,
        val loanDate: String,
        val loanInstallmentAmount: Int,
        val loanInstallmentValue: Double,
        val loanInstallmentTotalValue: Double,
        val loanInstallmentInterestValue: Double,
        val isContinueEnabled: Boolean,
        val loanMinInstallmentNumber: Int,
        val loanMaxInstallmentNumber: Int,
        val selectedInstallmentNumber: Int,
        val installmentList: List<PaymentOptionsResponse>,
        val loanMinDate: String,
        val loanMaxDate: String,
        val installmentType: InstallmentType,
        val loanMonthInterestValue: Double,
        val loanTotalValue: Double,
        val totalTributeLoanAmountValue: Double,
        val totalInstallmentValue: Double,
        val loanYearInterestValue: Double,
        val loanFirstPaymentDate: String,
        val loanLastPaymentDate: String,
        val totalInterestValue: Double,
        val yearRtc: Double,
        val monthRtc: Double,
        val fineFee: Double,
        val lateInterestPerMonth: Double,
        val selectedInstallmentIndex: Int,
        val actualDate: String,
        val totalDeliveredValuePercentage: Double,
        val totalTributePercentage: Double,
        val totalTaxPercentage: Double,
        val totalFinancedPercentage: Double,
    )
}
