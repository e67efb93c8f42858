/*
 * Drives an installment-anticipation screen. A contract's simulation is fetched through one use
 * case and turned into a list of installment items. The user then picks a run of installments from
 * the start of that list, and an amortization is effectuated through a second use case. Selection
 * edits the isChecked and isEnabled flags on the items in the shared installments list, and
 * lastSelectedInstallment tracks the edge of the run and feeds the simulation LiveData. Sorting
 * reloads the list and resets selection to its first item, so topButtonStatus must be set before
 * that reload.
 */
package br.com.daldadex.iti.feature.ui.anticipation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import br.com.daldadex.iti.feature.customviews.cardBottomInstallmentsAnticipation.CardBottomInstallmentsAnticipation
import br.com.daldadex.iti.feature.data.model.enum_.AmortizationPaymentType
import br.com.daldadex.iti.feature.data.model.enum_.AnticipationStatus
import br.com.daldadex.iti.feature.data.model.request.PostAnticipationOfInstallmentsRequest
import br.com.daldadex.iti.feature.data.model.request.PostEffectuateAmortizationOfInstallmentsRequest
import br.com.daldadex.iti.feature.domain.usecase.PostAnticipationOfInstallmentsUseCase
import br.com.daldadex.iti.feature.domain.usecase.PostEffectuateAmortizationOfInstallmentsUseCase
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData

import io.reactivex.disposables.Disposable

/**
 * Both use cases are subscribed here, and their disposables go into compositeDisposable from
 * BaseViewModel.
 */
class AfterSalesAnticipationOfInstallmentsViewModel(
    private val postAnticipationUseCase: PostAnticipationOfInstallmentsUseCase,
    private val postEffectuateAnticipationUseCase: PostEffectuateAmortizationOfInstallmentsUseCase
) : BaseViewModel() {

    /**
     * State of the top card's toggle: LastSelected after a descending sort, NextSelected after an
     * ascending sort, and Loading while the anticipation request runs.
     */
    sealed class CardTopButtonStatus {

        object LastSelected : CardTopButtonStatus()

        object NextSelected : CardTopButtonStatus()

        object Loading : CardTopButtonStatus()
    }

    private companion object {

        /**
         * Restored by showIdleState once a simulation arrives.
         */
        private val defaultTopButtonStatus = CardTopButtonStatus.NextSelected

    }

    /**
     * Set only through setSelectedInstallment and read by isInstallmentSelected; unlike
     * lastSelectedInstallment, clearInstallments does not reset it.
     */
    private var selectedInstallment: AfterSalesAnticipationInstallmentVO? = null

    /** Boolean if enable next button */
    val canSimulate = MutableLiveData<Boolean>()

    /** If current list has items */
    val hasInstallments = MutableLiveData<Boolean>()

    /** Last selected or next */
    private val lastSelectedInstallment = MutableLiveData<AfterSalesAnticipationInstallmentVO>()
    val topButtonStatus = MutableLiveData<CardTopButtonStatus>()
    val installments =
        MutableLiveData<ArrayList<AfterSalesAnticipationInstallmentVO>>()
    val paymentType = MutableLiveData<AmortizationPaymentType>()
    val bottomButtonStatus = MutableLiveData<CardBottomInstallmentsAnticipation.ButtonStatus>()

    val anticipationState = MutableLiveData<StateResponse<AnticipationOfInstallmentsVO>>()
    val effectuateState = MutableLiveData<StateResponse<AfterSalesEffectuateAmortizationOfInstallmentsVO>>()

    /**
     * Recomputed only when lastSelectedInstallment emits, not when topButtonStatus changes, so it
     * uses whatever status is current at that moment; Loading or no status yields null.
     */
    val simulation: LiveData<AfterSalesAnticipationSimulationVO?> =
        Transformations.map(lastSelectedInstallment) {
            if (it == null) { return@map null }

            var simulation: AfterSalesAnticipationSimulationVO? = null

            when (topButtonStatus.value) {
                CardTopButtonStatus.LastSelected -> simulation = it.lastSimulation
                CardTopButtonStatus.NextSelected -> simulation = it.firstSimulation
                else -> {}
            }
            return@map simulation
        }

    /**
     * These getters return the same objects as the public mutable properties above, typed as
     * read-only LiveData.
     */
    val getCanSimulate: LiveData<Boolean>
        get() = canSimulate

    val getHasInstallments: LiveData<Boolean>
        get() = hasInstallments

    val getInstallments: LiveData<ArrayList<AfterSalesAnticipationInstallmentVO>>
        get() = installments

    val getTopButtonStatus: LiveData<CardTopButtonStatus>
        get() = topButtonStatus

    val getPaymentType: LiveData<AmortizationPaymentType>
        get() = paymentType

    val getBottomButtonStatus: LiveData<CardBottomInstallmentsAnticipation.ButtonStatus>
        get() = bottomButtonStatus

    val getAnticipationState: LiveData<StateResponse<AnticipationOfInstallmentsVO>>
        get() = anticipationState

    fun getEffectuateState(): LiveData<StateResponse<AfterSalesEffectuateAmortizationOfInstallmentsVO>> {
        return effectuateState
    }

    fun setCanSimulate(enable: Boolean) {
        canSimulate.value = enable
    }

    /** Set list of installments to controller */
    fun loadInstallments(installments: ArrayList<AfterSalesAnticipationInstallmentVO>) {

        // Set initial values when we have list

        updateInstallmentFlags(installments)

        // Flags are set before this emission, so observers receive a list that is already flagged.
        this.installments.value = installments
        hasInstallments.value = true
        canSimulate.value = false
    }

    /**
     * For three items, index 0 ends checked and enabled, index 1 enabled but unchecked, and index
     * 2 disabled, and index 0 becomes the last selected item; an empty list leaves
     * lastSelectedInstallment unchanged.
     */
    private fun updateInstallmentFlags(list: ArrayList<AfterSalesAnticipationInstallmentVO>) {

        list.forEachIndexed { i, installment ->

            // Select first by default
            installment.isChecked = isFirstIndex(i)

            // First two can be selected
            installment.isEnabled = isValidIndex(i)

            if (installment.isChecked) {
                setLastSelectedInstallment(installment)
            }
        }
    }

    /** Set last selected installment */
    fun setLastSelectedInstallment(installmentVO: AfterSalesAnticipationInstallmentVO) {
        lastSelectedInstallment.value = installmentVO
    }

    /**
     * Emitting null for lastSelectedInstallment makes simulation emit null as well.
     */
    fun clearInstallments() {
        installments.value = null
        hasInstallments.value = false
        lastSelectedInstallment.value = null
    }

    fun selectAllInstallments() {
        setAllInstallmentsSelected(true)
    }

    fun deselectAllInstallments() {
        setAllInstallmentsSelected(false)
    }

    /** Set payment type in controller */
    fun setPaymentType(paymentType: AmortizationPaymentType) {
        this.paymentType.value = paymentType
    }

    /** Sort [installments] in descending order and set [topButtonStatus] LastSelected */
    fun sortInstallmentsDescending() {
        // Does nothing when no list is loaded. The status is set first so that the reload, which
        // re-emits lastSelectedInstallment, makes simulation pick lastSimulation. Items numbered
        // 1, 2, 3 become 3, 2, 1, with number 3 checked and number 2 enabled.
        val list = installments.value ?: return
        topButtonStatus.value = CardTopButtonStatus.LastSelected
        loadInstallments(ArrayList(list.sortedByDescending { it.number }))
    }

    /** Sort [installments] in ascending order and set [topButtonStatus] NextSelected */
    fun sortInstallmentsAscending() {
        // Same ordering rule as the descending case, so simulation picks firstSimulation after the
        // reload.
        val list = installments.value ?: return
        topButtonStatus.value = CardTopButtonStatus.NextSelected
        loadInstallments(ArrayList(list.sortedBy { it.number }))
    }

    fun requestAnticipation(contractId: Long) {
        // The doOnSubscribe step runs showLoading before any result arrives; the request type is
        // always the literal "AMORTIZATION".
        val disposable = postAnticipationUseCase.execute(PostAnticipationOfInstallmentsRequest(contractId, "AMORTIZATION"))
            .doOnSubscribe(::onAnticipationStart)
            .subscribe(::onAnticipationSuccess, ::onAnticipationError)

        compositeDisposable.add(disposable)
    }

    fun effectuateAmortization(params: PostEffectuateAmortizationOfInstallmentsRequest) {
        // The bottom button moves through LOADING to ENABLED or DISABLED, depending on the result.
        val disposable = postEffectuateAnticipationUseCase.execute(params)
            .doOnSubscribe(::onEffectuateStart)
            .subscribe(::onEffectuateSuccess, ::onEffectuateError)

        compositeDisposable.add(disposable)
    }

    /**
     * Returns an empty list when the argument, its simulation or its installments are null. Every
     * item starts unchecked and disabled, so loadInstallments is still needed to set the initial
     * selection; each item copies the simulation's totalInstallments.
     */
    fun toInstallmentList(anticipationOfInstallmentsVO: AnticipationOfInstallmentsVO?): ArrayList<AfterSalesAnticipationInstallmentVO> {
        val list = arrayListOf<AfterSalesAnticipationInstallmentVO>()
        if (anticipationOfInstallmentsVO != null) {
            val simulation = anticipationOfInstallmentsVO.simulation
            if (simulation?.installments != null)
                simulation.installments!!.forEach {

                    list.add(
                        AfterSalesAnticipationInstallmentVO(
                            number = it.number,
                            value = it.value,
                            dueDate = it.dueDate,
                            isChecked = false,
                            isEnabled = false,
                            totalInstallments = simulation.totalInstallments,
                            firstSimulation = it.firstSimulation.fromFristSimulation(),
                            lastSimulation = it.lastSimulation.fromLastSimulation()
                        )
                    )
                }
        }

        return list
    }

    /**
     * Both converters copy the same three fields into the shared
     * AfterSalesAnticipationSimulationVO type.
     */
    private fun FirstSimulationsVO.fromFristSimulation(): AfterSalesAnticipationSimulationVO {
        return AfterSalesAnticipationSimulationVO(
            installmentsSelected = this.installmentsSelected,
            totalValue = this.totalValue,
            totalDiscount = this.totalDiscount
        )
    }

    private fun LastSimulationsVO.fromLastSimulation(): AfterSalesAnticipationSimulationVO {
        return AfterSalesAnticipationSimulationVO(
            installmentsSelected = this.installmentsSelected,
            totalValue = this.totalValue,
            totalDiscount = this.totalDiscount
        )
    }

    /**
     * Returns a new ascending list and changes no LiveData.
     */
    fun sortInstallmentsDefault(installments: ArrayList<AfterSalesAnticipationInstallmentVO>): ArrayList<AfterSalesAnticipationInstallmentVO> {
        return ArrayList(installments.sortedBy { it.number })
    }

    private fun getInstallmentIndex(installment: AfterSalesAnticipationInstallmentVO): Int {
        // indexOf compares with equals and yields -1 when the item is not found or no list is
        // loaded.
        return installments.value?.indexOf(installment) ?: -1
    }

    /** Enable the installment after the given one, or allow simulation when it is the last */
    fun selectNextInstallment(lastInstallmentVOSelected: AfterSalesAnticipationInstallmentVO) {
        // With no list loaded, lastIndex falls back to 0.
        val i = getInstallmentIndex(lastInstallmentVOSelected)
        val lastIndex = installments.value?.lastIndex ?: 0

        // For four items lastIndex is 3: passing index 1 enables index 2 unchecked, while passing
        // index 3 turns on simulation instead. An index of -1 also passes this check, so the first
        // item is the one enabled.
        if (i < lastIndex) {

            installments.value?.get(nextIndex(i))?.apply {
                isChecked = false
                isEnabled = true
            }
            refreshInstallments()

            return
        }

        // Last installment reached
        setCanSimulate(true)
    }

    /**
     * Moves the edge of the selection back to the given item and disables everything after it.
     */
    fun selectInstallment(installmentVO: AfterSalesAnticipationInstallmentVO) {
        val i = getInstallmentIndex(installmentVO)

        val installments = this.installments.value ?: return

        // Only the chosen installment and the ones after it are affected
        for (index in i..installments.lastIndex) {
            // For five items and index 2, item 2 stays enabled but unchecked, items 3 and 4 become
            // unchecked and disabled, and item 1 becomes the last selected. For index 0, item 0 is
            // checked, item 1 enabled, the rest disabled, and item 0 stays last selected.
            when (index) {
                i -> {
                    installments[index].apply {
                        isChecked = index == 0
                        isEnabled = true
                    }
                }
                else -> {
                    installments[index].apply {
                        isChecked = false
                        isEnabled = index == nextIndex(0)
                    }
                }
            }
        }

        // Any change of selection turns simulation off until selectNextInstallment reaches the end
        // of the list again.
        canSimulate.value = false
        this.installments.value = installments
        setLastSelectedInstallment(if (i == 0) { installments[i] } else installments[previousIndex(i)])
    }

    /** Set all installments to the given selection state */
    private fun setAllInstallmentsSelected(selected: Boolean) {

        // With true, every item is checked and enabled, and the last item becomes the last
        // selected. With false, each pass resets item 0 and calls selectNextInstallment on it, so
        // the list ends with item 0 checked, item 1 enabled and the rest disabled. A one-item list
        // instead turns on simulation.
        installments.value?.apply {
            forEach { installment ->

                installment.isChecked = selected
                installment.isEnabled = selected
                if (!selected) {
                    get(0).apply {
                        isChecked = true
                        isEnabled = true
                    }
                    selectNextInstallment(get(0))
                }
            }

            // Inside apply, installments names the class property, so this re-emits the edited
            // list.
            installments.value = this

            selectEdgeInstallment(selected)
        }
    }

    /**
     * Picks the first item after a deselect and the last after a select-all; an empty list leaves
     * the current value in place.
     */
    private fun selectEdgeInstallment(selected: Boolean) {
        installments.value?.let { installments ->
            val i = (if (!selected) installments.firstOrNull() else installments.lastOrNull()) ?: return@let
            setLastSelectedInstallment(i)
        }
    }

    /**
     * Assigning the current value notifies observers again after flags were changed in place on
     * the same list object.
     */
    private fun refreshInstallments() {
        installments.value = installments.value
    }

    fun isInstallmentSelected(installmentVO: AfterSalesAnticipationInstallmentVO): Boolean {
        // Elvis binds tighter than &&, so this reads as (canSimulate or false) and a non-null
        // selectedInstallment. Items then match by number, not by reference.
        val simulationEnabledByInstallment = canSimulate.value ?: false && selectedInstallment != null
        return simulationEnabledByInstallment && selectedInstallment!!.number == installmentVO.number
    }

    fun setSelectedInstallment(installmentVO: AfterSalesAnticipationInstallmentVO) {
        selectedInstallment = installmentVO
    }

    // region state update

    private fun onAnticipationStart(disposable: Disposable) {
        showLoading()
    }

    private fun onAnticipationSuccess(anticipationOfInstallmentsVO: AnticipationOfInstallmentsVO) {
        // Only a SIMULATION status restores the list and the top button. Other statuses keep the
        // loading values from showLoading but are still posted.
        if (anticipationOfInstallmentsVO.status == AnticipationStatus.SIMULATION) showIdleState()

        postSuccessData(anticipationState, anticipationOfInstallmentsVO)
    }

    /**
     * Errors go to anticipationState without changing hasInstallments or topButtonStatus.
     */
    private fun onAnticipationError(th: Throwable) {
        postErrorData(anticipationState, th)
    }

    private fun onEffectuateStart(disposable: Disposable) {
        bottomButtonStatus.value = CardBottomInstallmentsAnticipation.ButtonStatus.LOADING
    }

    private fun onEffectuateSuccess(EffectuateAmortizationOfInstallmentsVO: AfterSalesEffectuateAmortizationOfInstallmentsVO) {
        bottomButtonStatus.value = CardBottomInstallmentsAnticipation.ButtonStatus.ENABLED
        postSuccessData(effectuateState, EffectuateAmortizationOfInstallmentsVO)
    }

    private fun onEffectuateError(th: Throwable) {
        bottomButtonStatus.value = CardBottomInstallmentsAnticipation.ButtonStatus.DISABLED
        postErrorData(effectuateState, th)
    }

    // endregion

    // region index validation

    private fun nextIndex(i: Int) = i.plus(1)
    private fun previousIndex(i: Int) = i.minus(1)

    private fun isFirstIndex(i: Int): Boolean {
        val isFirst = i == 0

        return isFirst
    }

    /**
     * Only the first two positions start enabled when a list is loaded.
     */
    private fun isValidIndex(i: Int): Boolean {
        val isValid = i == 0 || i == 1

        return isValid
    }

    // endregion

    // region view updates

    private fun showLoading() {
        // Hides the list and puts the top button in its loading state while the request runs.
        anticipationState.value = StateLoading()
        hasInstallments.value = false
        topButtonStatus.value = CardTopButtonStatus.Loading

    }

    private fun showIdleState() {
        hasInstallments.value = true
        topButtonStatus.value = defaultTopButtonStatus

    }

    // endregion
}
