package com.daldadex.iti.features.creditcard.presentation.viewmodels.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isNetworkError
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.domain.model.CreditCardLoadingScreenRoute
import com.daldadex.iti.features.creditcard.domain.model.ScreenStatusBO
import com.daldadex.iti.features.creditcard.domain.usecases.GetTogglesUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.SaveToggles
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitSetupCardToggle
import com.daldadex.iti.features.creditcard.domain.usecases.automaticdebit.SaveAutomaticDebitToggle
import com.daldadex.iti.features.creditcard.domain.usecases.creditprofile.SetProductOriginUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadGetSavedCurrentHourUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadSaveCurrentHourUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.load.LoadScreenUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.load.NotifyFlowStepUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.minimumdebit.SaveMinimumDebitToggle
import com.daldadex.iti.features.creditcard.presentation.mappers.ToggleMapperFactory
import com.daldadex.iti.features.creditcard.ui.extensions.toHours

import java.util.Calendar

import javax.inject.Inject

/**
 * ViewModel of the loading screen of the credit card flow.
 *
 * Exposes the ScreenStatusBO LiveData with the screen route to be shown, or an error route.
 * It also exposes whether enough hours have passed since the saved hour. This attribute is
 * only set once the method checkHourAllowed is called.
 *
 */
class CreditCardLoadingViewModel @Inject constructor(
        private val loadScreenUseCase: LoadScreenUseCase,
        private val loadGetSavedCurrentHour: LoadGetSavedCurrentHourUseCase,
        private val loadSaveCurrentHour: LoadSaveCurrentHourUseCase,
        private val setProductOriginUseCase: SetProductOriginUseCase,
        private val notifyFlowStepUseCase: NotifyFlowStepUseCase,
        private val getTogglesUseCase: GetTogglesUseCase,
        private val saveToggles: SaveToggles,
        private val saveAutomaticDebitToggle: SaveAutomaticDebitToggle,
        private val saveAutomaticDebitSetupCardToggle: SaveAutomaticDebitSetupCardToggle,
        private val saveMinimumDebitToggle: SaveMinimumDebitToggle
) : BaseViewModel() {

    private val screenStatus = MutableLiveData<ScreenStatusBO>()
    private val mutableHourAllowed = MutableLiveData<Boolean>()
    val hourAllowed: LiveData<Boolean> = mutableHourAllowed
    private val responseState = MutableLiveData<StateResponse<Any>>()

    /**
     * LiveData of the ScreenStatusBO. It carries the route of the screen to be shown,
     * or an error route when loading fails.
     *
     */
    fun getScreenStatus(): LiveData<ScreenStatusBO> = screenStatus

    fun getResponseState(): LiveData<StateResponse<Any>> = responseState

    /**
     * Sets the Credit profile as the product origin.
     *
     */
    fun setCreditProfileOrigin() {
        setProductOriginUseCase.execute("CREDIT_PROFILE")
                .subscribe()
    }

    /**
     * Starts the load screen use case and posts the resulting screen status, or an error
     * status on failure.
     *
     * Return the result of disposables.add(disposable).
     */
    fun loadScreen(): Boolean {
        val disposable = loadScreenUseCase.execute()
                .subscribe(
                        { status -> screenStatus.value = status },
                        { error -> postErrorStatus(error) }
                )
        // The disposable is kept so that it is disposed with the other subscriptions in
        // BaseViewModel.
        return disposables.add(disposable)
    }

    /**
     * Saves the current hour, so it can later be compared in checkHourAllowed.
     *
     */
    fun saveCurrentHour() {
        loadSaveCurrentHour.execute(currentHour())
                .subscribe()
    }

    /**
     * The saved hour and the current hour both go through this method, so checkHourAllowed
     * compares them in the same unit.
     */
    private fun currentHour(): Long {
        return Calendar.getInstance().timeInMillis.toHours()
    }

    /**
     * Method that calls the use case to get the last saved hour.
     *
     * If no hour was saved yet (0), or more than the given hours have passed since the
     * saved hour, hourAllowed is set to true; otherwise to false.
     *
     */
    fun checkHourAllowed(hours: Long) {
        // A saved hour of 0 means none was stored yet, so the check passes. Otherwise the gap must
        // be strictly greater than hours: saved 100 with hours 24 gives false at hour 124 and true
        // at hour 125. On error the value is not set, so hourAllowed keeps its previous value or
        // stays unset.
        val disposable = loadGetSavedCurrentHour.execute(Any())
                .subscribe(
                        { lastHourSaved ->
                            mutableHourAllowed.value = if (lastHourSaved == 0L) true
                                    else currentHour() - lastHourSaved > hours
                        },
                        { }
                )
        disposables.add(disposable)
    }

    /**
     * Notify the Flow Step analytics.
     *
     * @param flow the Flow.
     * @param point the Point.
     */
    fun notifyFlowStep(flow: String, point: String) {
        val disposable = notifyFlowStepUseCase.execute(NotifyFlowStepUseCase.Params(flow, point))
                .subscribe({}, { /* do nothing. */ })

        disposables.add(disposable)
    }

    /**
     * Loads remote toggles.
     *
     */
    fun loadToggles() {
        val disposable = getTogglesUseCase.execute(GetTogglesUseCase.Params(toggleKeys))
                .subscribe(
                        { handleToggles(it) },
                        { handleTogglesError(it) }
                )
        disposables.add(disposable)
    }

    /**
     * Loads remote toggles for the MINIMUM DEBIT ON SETUP feature.
     *
     */
    fun loadSetupToggles() {
        // Fetched on its own so that this key never reaches handleToggles and its mapper lookup.
        // The saved value is null when the toggle is missing.
        val disposable = getTogglesUseCase.execute(GetTogglesUseCase.Params(minimumDebitOnSetupKeys))
                .subscribe(
                        { saveSetupCardToggle(it) },
                        { handleTogglesError(it) }
                )

        disposables.add(disposable)
    }

    private fun handleToggles(toggles: List<ToggleResponse>) {
        // Only ids in toggleKeys are mapped, because each kept id must have a mapper in
        // ToggleMapperFactory. Other ids in the response are dropped here.
        saveToggles.execute(toggles
                .filter { toggleKeys.contains(it.id) }
                .map { ToggleMapperFactory.mapperFor(it.id).toData(it) })
                .subscribe()

        // These receive null when the toggle is absent from the response, as well as when its
        // enabled value is null.
        saveAutomaticDebitToggle.execute(toggles.findAutomaticDebit()).subscribe()
        saveMinimumDebitToggle.execute(toggles.findMinimumDebit()).subscribe()

        // Success is posted as soon as the saves are started, without waiting for them to finish.
        responseState.postSuccess(Any())
    }

    private fun saveSetupCardToggle(toggles: List<ToggleResponse>) {
        saveAutomaticDebitSetupCardToggle.execute(toggles.findAutomaticMinimumDebitOnSetup())
                .subscribe()
    }

    private fun handleTogglesError(error: Throwable) {
        // Network errors become a failure without the throwable, and any other error is posted
        // with it, so observers can tell them apart.
        if (error.isNetworkError()) responseState.postFailure()
        else responseState.postError(error)
    }

    private fun postErrorStatus(exception: Throwable) {
        // Every load error is turned into a route, so the screen status LiveData always gets a
        // value, whether the load succeeds or fails.
        screenStatus.value = if (exception.isNetworkError()) {
            ScreenStatusBO(CreditCardLoadingScreenRoute.ERROR_NETWORK, 0.0)
        } else ScreenStatusBO(CreditCardLoadingScreenRoute.ERROR, 0.0)
    }

    private fun List<ToggleResponse>.findAutomaticDebit(): Boolean? =
            findToggle("AUTOMATIC_DEBIT")?.enabled

    private fun List<ToggleResponse>.findAutomaticMinimumDebitOnSetup(): Boolean? =
            findToggle("AUTOMATIC_MINIMUM_DEBIT_ON_SETUP")?.enabled

    private fun List<ToggleResponse>.findMinimumDebit(): Boolean? =
            findToggle("MINIMUM_DEBIT")?.enabled

    /**
     * Returns the first match when an id repeats, and null when the list is empty.
     */
    private fun List<ToggleResponse>.findToggle(id: String): ToggleResponse? =
            firstOrNull { it.id == id }

    companion object {
        /**
         * Every id listed here must have a mapper in ToggleMapperFactory. AUTOMATIC_DEBIT and
         * MINIMUM_DEBIT are also saved on their own in handleToggles.
         */
        private val toggleKeys = listOf(
                "HUB_TOGGLE",
                "LIMIT_FAKEDOOR",
                "AUTOMATIC_DEBIT",
                "STATEMENT_INSTALLMENT",
                "STATEMENT_AGREEMENT",
                "MINIMUM_DEBIT",
                "DYNAMIC_CVV_DISABLED",
                "TEMPORARY_CARD_MANAGEMENT_SCREEN",
                "VIRTUAL_CARD_MANAGEMENT_SCREEN",
                "ONBOARDING_CVV",
                "TEMPORARY_CARD_24_HOUR_DURATION"
        )

        private val minimumDebitOnSetupKeys = listOf("AUTOMATIC_MINIMUM_DEBIT_ON_SETUP")
    }
}
